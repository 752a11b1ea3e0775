/*
 * Carries a batch signing request. The constructor fixes request code 4005 and keeps the user ID,
 * PIN and list of entries. getBundle packs these into a Bundle under fixed keys. onSignetResult
 * takes the result held by the BatchSignResultFetcher singleton and hands it to the subclass
 * through onBatchSign.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.BatchSignResult;
import cn.org.bjca.signet.coss.component.core.fetcher.BatchSignResultFetcher;

import java.util.ArrayList;

public abstract class BatchSignCallBack extends SignetBaseCallBack {

    private String msspID;
    private int requestCode;
    private Context mContext;
    private ArrayList<String> mList;
    private String pin;

    public BatchSignCallBack(Context mContext, String msspID, String pin,
                             ArrayList<String> list) {
        super(mContext);
        this.msspID = msspID;
        this.mContext = mContext;
        this.pin = pin;
        this.mList = list;
        // The code is fixed here rather than passed in, so every instance of this class sends
        // 4005.
        this.requestCode = 4005;
    }

    @Override
    public Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        bundle.putStringArrayList("BUNDLE_BATCH_LIST_INFO", mList);
        bundle.putString("BUNDLE_KEY_PIN", pin);

        return bundle;
    }

    @Override
    public void onSignetResult() {

        // The fetcher is read only when this runs, so the handler gets whatever result it holds at
        // that moment.
        this.onBatchSign(BatchSignResultFetcher.getInstance().getResult());

    }

    public abstract void onBatchSign(BatchSignResult result);
}
