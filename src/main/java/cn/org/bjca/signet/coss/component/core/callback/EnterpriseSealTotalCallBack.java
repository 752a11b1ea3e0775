/*
 * Requests the full enterprise seal information for one user. getBundle sends request code 1062
 * with the user ID, and onSignetResult passes the EnterpriseSealTotalResultFetcher singleton's
 * result to onEnterpriseSealTotal. Only the result handler is left to subclasses, as the other two
 * methods are final.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.EnterpriseSealTotalInfo;
import cn.org.bjca.signet.coss.component.core.fetcher.EnterpriseSealTotalResultFetcher;

public abstract class EnterpriseSealTotalCallBack extends
        SignetBaseCallBack {

    private String msspID;

    public EnterpriseSealTotalCallBack(Context context, String msspID) {

        super(context);
        this.msspID = msspID;

    }

    @Override
    public final Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", 1062);
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        return bundle;
    }

    @Override
    public final void onSignetResult() {

        this
                .onEnterpriseSealTotal(EnterpriseSealTotalResultFetcher.getInstance().getResult());
    }

    public abstract void onEnterpriseSealTotal(EnterpriseSealTotalInfo result);
}
