/*
 * Requests a signature image. The constructor keeps the user ID and image ID, and getBundle sends
 * them with request code 4004 under BUNDLE_KEY_MSSP_ID and BUNDLE_KEY_SIGNIMGID. onSignetResult
 * passes the GetSignPicResultFetcher singleton's result to onGetSignPic.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.GetSignPicResult;
import cn.org.bjca.signet.coss.component.core.fetcher.GetSignPicResultFetcher;

public abstract class GetSignPicCallBack extends SignetBaseCallBack {

    private int requestCode = 4004;
    private String msspID;
    private Context mContext;
    private String imgId;

    public GetSignPicCallBack(Context mContext, String msspID,
                              String imgId) {
        super(mContext);
        this.msspID = msspID;
        this.mContext = mContext;
        this.imgId = imgId;
    }

    @Override
    public Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        // The image ID is put as given, and nothing here checks it for null or empty.
        bundle.putString("BUNDLE_KEY_SIGNIMGID", imgId);

        return bundle;
    }

    @Override
    public void onSignetResult() {

        this.onGetSignPic(GetSignPicResultFetcher.getInstance().getResult());

    }

    public abstract void onGetSignPic(GetSignPicResult result);

}
