/*
 * Logs a user in. The three-argument constructor sets request code 1001 and keeps a sign ID, while
 * the two-argument one sets 1009 without it. getBundle sends the code, user ID and sign ID for
 * either case. onSignetResult passes the LoginResultFetcher singleton's result to onLoginResult.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.LoginResult;
import cn.org.bjca.signet.coss.component.core.fetcher.LoginResultFetcher;

public abstract class LoginCallBack extends SignetBaseCallBack {

    private int requestCode;
    private String msspID;
    private String signId;

    public LoginCallBack(Context context, String msspID,
                         String signId) {

        super(context);
        this.msspID = msspID;
        this.signId = signId;

        this.requestCode = 1001;
    }

    public LoginCallBack(Context context, String msspID) {

        super(context);
        this.msspID = msspID;

        this.requestCode = 1009;
    }

    @Override
    public final Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        // This key is written for both codes. Under 1009 signId was never set, so the key holds
        // null.
        bundle.putString("BUNDLE_KEY_SIGN_ID", signId);

        return bundle;
    }

    @Override
    public final void onSignetResult() {

        this.onLoginResult(LoginResultFetcher.getInstance().getResult());

    }

    public abstract void onLoginResult(LoginResult result);
}
