/*
 * Requests a user's certificate of a given type. getBundle sends request code 1081 with the user
 * ID and the CertType's text under BUNDLE_KEY_CARD_TYPE. onSignetResult passes the
 * GetCertResultFetcher singleton's result to onGetCertResult.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.GetCertResult;
import cn.org.bjca.signet.coss.component.core.enums.CertType;
import cn.org.bjca.signet.coss.component.core.fetcher.GetCertResultFetcher;

public abstract class GetCertCallBack extends SignetBaseCallBack {

    /**
     * This constructor is private, so subclasses must go through the one that takes the user ID
     * and certificate type.
     */
    private GetCertCallBack(Context context) {

        super(context);
    }

    private String msspID;
    private CertType certType;

    public GetCertCallBack(Context context, String msspID,
                           CertType certType) {

        super(context);
        this.msspID = msspID;
        this.certType = certType;
    }

    @Override
    public Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        bundle.putInt("BUNDLE_KEY_REQ_CODE", 1081);
        bundle.putString("BUNDLE_KEY_CARD_TYPE", certType.toString());
        return bundle;
    }

    @Override
    public void onSignetResult() {

        this.onGetCertResult(GetCertResultFetcher.getInstance().getResult());
    }

    public abstract void onGetCertResult(GetCertResult result);
}
