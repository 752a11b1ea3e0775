/*
 * Recovers an existing user, either from identity details or by a FindBackType. Each constructor
 * picks a request code: 1007 for name and ID-card details alone, 2202 when a PIN is also given,
 * and 1011 for recovery by a FindBackType. getBundle then writes only the keys that code needs
 * into the instance's one Bundle. onSignetResult passes the FindBackUserResultFetcher singleton's
 * result to onFindBackResult.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.coss.component.core.enums.FindBackType;
import cn.org.bjca.signet.coss.component.core.enums.IdCardType;
import cn.org.bjca.signet.coss.component.core.fetcher.FindBackUserResultFetcher;

public abstract class FindBackUserCallBack extends SignetBaseCallBack {

    private String name;
    private String idCardNumber;
    /**
     * Defaults to SF. The constructors taking an enterOrg set SF explicitly, while the others
     * overwrite it with the caller's type.
     */
    private IdCardType idCardType = IdCardType.SF;
    private String enterOrg;
    private FindBackType findBackType;
    /**
     * 1007 is the default, and it stays for the two constructors that take neither a PIN nor a
     * FindBackType.
     */
    private int requestCode = 1007;
    private String userPin;

    /**
     * Created once per instance. getBundle writes into it and returns the same object each time,
     * overwriting earlier values under the same keys.
     */
    private Bundle bundle = new Bundle();

    public FindBackUserCallBack(Context context, String name,
                                String idCardNumber, IdCardType idCardType, String userPin) {

        super(context);

        this.name = name;
        this.idCardNumber = idCardNumber;
        this.idCardType = idCardType;
        this.userPin = userPin;
        this.requestCode = 2202;
    }

    public FindBackUserCallBack(Context context, String name,
                                String idCardNumber, IdCardType idCardType) {

        super(context);

        this.name = name;
        this.idCardNumber = idCardNumber;
        this.idCardType = idCardType;
    }

    public FindBackUserCallBack(Context context, String name,
                                String idCardNumber, String enterOrg) {

        super(context);

        this.name = name;
        this.idCardNumber = idCardNumber;
        // This form sets the card type to SF and adds the enterprise organization. The
        // constructors taking a card type leave enterOrg unset, so their bundle carries null under
        // BUNDLE_KEY_ENTER_ORG.
        this.idCardType = IdCardType.SF;
        this.enterOrg = enterOrg;
    }

    public FindBackUserCallBack(Context context, String name,
                                String idCardNumber, String enterOrg, String userPin) {

        super(context);

        this.name = name;
        this.idCardNumber = idCardNumber;
        this.idCardType = IdCardType.SF;
        this.enterOrg = enterOrg;

        this.userPin = userPin;
        this.requestCode = 2202;
    }

    public FindBackUserCallBack(Context context, FindBackType findBackType) {

        super(context);
        this.findBackType = findBackType;
        this.requestCode = 1011;
    }

    @Override
    public final Bundle getBundle() {

        // The request code alone picks the branch below. For example, the PIN-taking constructors
        // set 2202, so name, card number, card type, organization and PIN are all written, while
        // 1011 writes only the FindBackType text.
        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        // with user PIN
        if (requestCode == 2202) {
            bundle.putString("BUNDLE_KEY_USER_NAME", name);
            bundle.putString(
                    "BUNDLE_KEY_USER_CARDNUMBER", idCardNumber);
            bundle.putString("BUNDLE_KEY_CARD_TYPE",
                    idCardType.toString());
            bundle.putString(
                    "BUNDLE_KEY_ENTER_ORG", enterOrg);
            bundle.putString("BUNDLE_KEY_GEN_CERT_PIN",
                    userPin);
        }
        else if (requestCode == 1007) {
            bundle.putString("BUNDLE_KEY_USER_NAME", name);
            bundle.putString(
                    "BUNDLE_KEY_USER_CARDNUMBER", idCardNumber);
            bundle.putString("BUNDLE_KEY_CARD_TYPE",
                    idCardType.toString());
            bundle.putString(
                    "BUNDLE_KEY_ENTER_ORG", enterOrg);
        }
        // by Signet
        else if (requestCode == 1011) {
            bundle.putString(
                    "BUNDLE_KEY_FINDBACK_BY_SIGNET",
                    findBackType.toString());
        }
        return bundle;
    }

    @Override
    public final void onSignetResult() {

        this.onFindBackResult(FindBackUserResultFetcher.getInstance().getResult());
    }

    public abstract void onFindBackResult(FindBackUserResult result);
}
