/*
 * Requests base information on enterprise seals for one user. getBundle sends request code 1061
 * with only the user ID. onSignetResult passes the EnterpriseSealBaseResultFetcher singleton's
 * result to onGetEnterpriseSealBase. The two framework methods are final, so subclasses supply
 * just the result handler.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.EnterpriseSealBaseInfo;
import cn.org.bjca.signet.coss.component.core.fetcher.EnterpriseSealBaseResultFetcher;

public abstract class EnterpriseSealBaseCallBack extends
        SignetBaseCallBack {

    private String msspID;

    public EnterpriseSealBaseCallBack(Context context, String msspID) {

        super(context);
        this.msspID = msspID;

    }

    @Override
    public final Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", 1061);
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);

        return bundle;
    }

    @Override
    public final void onSignetResult() {

        this
                .onGetEnterpriseSealBase(EnterpriseSealBaseResultFetcher.getInstance().getResult());
    }

    public abstract void onGetEnterpriseSealBase(EnterpriseSealBaseInfo result);
}
