/*
 * Fetches information on one document. getBundle sends the user and document IDs given at
 * construction with request code 1063. onSignetResult hands the DocuInfoResultFetcher singleton's
 * current result to onGetDocuInfo. getBundle and onSignetResult are final, leaving only
 * onGetDocuInfo to subclasses.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.DocuInfoResult;
import cn.org.bjca.signet.coss.component.core.fetcher.DocuInfoResultFetcher;

public abstract class DocuInfoCallBack extends SignetBaseCallBack {

    private String docuId;
    private String msspID;

    public DocuInfoCallBack(Context context, String msspID,
                            String docuId) {

        super(context);
        this.msspID = msspID;
        this.docuId = docuId;
    }

    @Override
    public final Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", 1063);
        bundle.putString("BUNDLE_KEY_DOCU_ID", docuId);
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);

        return bundle;
    }

    @Override
    public final void onSignetResult() {

        // The fetcher is read at call time, so the result is whatever it holds at that moment.
        this
                .onGetDocuInfo(DocuInfoResultFetcher.getInstance().getResult());
    }

    public abstract void onGetDocuInfo(DocuInfoResult result);
}
