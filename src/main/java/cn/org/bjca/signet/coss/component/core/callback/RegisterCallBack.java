/*
 * Registers a user in one of several ways, and each constructor chooses the request code. The
 * codes are 1005 for an activation code, 1050 for a user ID, 1003 with no data, 1004 with a PIN,
 * 1020 for an anonymous ID and auth code, and 2201 or 2203 for coordinated registration with a
 * PIN. getBundle writes the keys each code needs into the instance's single Bundle. onSignetResult
 * passes the RegisterResultFetcher singleton's result to onRegisterResult.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.coss.component.core.enums.RegisterType;
import cn.org.bjca.signet.coss.component.core.fetcher.RegisterResultFetcher;

public abstract class RegisterCallBack extends SignetBaseCallBack {

    private String activeCode;
    private String userAuthCode;
    private String msspID;
    private String userId;
    private String userPin;
    private int requestCode;

    /**
     * There is one Bundle per instance, and each getBundle call writes into and returns this same
     * object.
     */
    private Bundle bundle = new Bundle();

    @Deprecated
    public RegisterCallBack(Context context, String activeCode) {

        super(context);
        this.activeCode = activeCode;

        this.requestCode = 1005;
    }

    @Deprecated
    public RegisterCallBack(String msspID, Context context) {

        super(context);
        this.msspID = msspID;

        this.requestCode = 1050;
    }

    public RegisterCallBack(Context context) {

        super(context);

        this.requestCode = 1003;
    }

    /**
     * The registerType argument is not read here. Only the PIN is kept, and the code is always
     * 1004.
     */
    public RegisterCallBack(Context context, RegisterType registerType, String userPin) {

        super(context);

        this.requestCode = 1004;
        this.userPin = userPin;
    }

    @Deprecated
    public RegisterCallBack(Context context, String userAuthCode,
                            String userId) {

        super(context);

        this.requestCode = 1020;
        this.userAuthCode = userAuthCode;
        this.userId = userId;
    }

    public RegisterCallBack(Context context, String activeCode, RegisterType registerType) {

        super(context);

        // For COORDINATE the string is kept as the activation code with 1005. For OFFLINE the same
        // string is stored as the user ID with 1050. Any other type leaves requestCode at its
        // default 0.
        if (registerType == RegisterType.COORDINATE) {
            this.activeCode = activeCode;
            this.requestCode = 1005;
        }
        if (registerType == RegisterType.OFFLINE) {
            this.msspID = activeCode;

            requestCode = 1050;
        }
    }
    // 联动注册，传递 userPin 参数
    public RegisterCallBack(Context context, String activeCode, RegisterType registerType,String userPin) {

        super(context);
        this.activeCode = activeCode;
        this.userPin = userPin;
        // Types other than COORDINATE and COORDINATE_CHECK_INFO leave requestCode at 0, while the
        // activation code and PIN are kept regardless.
        if (registerType == RegisterType.COORDINATE) {
            this.requestCode = 2201;
        }else if(registerType == RegisterType.COORDINATE_CHECK_INFO){
            this.requestCode = 2203;
        }
    }

    @Override
    public final Bundle getBundle() {

        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);

        if (requestCode == 2201 || requestCode == 2203) {
            bundle.putString("BUNDLE_KEY_ACTIVE_CODE", activeCode);
            bundle.putString("BUNDLE_KEY_GEN_CERT_PIN",
                    userPin);
        }
        if (requestCode == 1004) {
            bundle.putString("BUNDLE_KEY_GEN_CERT_PIN",
                    userPin);
        }

        // This chain runs after the two checks above, and every code other than 1005 and 1020
        // falls to the last branch. For example, 2201 writes the activation code and PIN above and
        // then the user ID here. That constructor never sets the user ID, so the key carries null.
        if (requestCode == 1005) {
            bundle.putString("BUNDLE_KEY_ACTIVE_CODE", activeCode);
        } else if (requestCode == 1020) {
            bundle.putString("BUNDLE_KEY_ANONYMOUS_ID",
                    userId);
            bundle.putString(
                    "BUNDLE_KEY_ANONYMOUS_AUTHCODE",
                    userAuthCode);
        } else {
            bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        }

        return bundle;
    }

    @Override
    public final void onSignetResult() {

        this.onRegisterResult(RegisterResultFetcher.getInstance().getResult());
    }

    public abstract void onRegisterResult(RegisterResult result);
}
