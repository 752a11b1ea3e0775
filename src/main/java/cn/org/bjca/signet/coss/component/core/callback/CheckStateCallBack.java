/*
 * Asks for a user's key state. getBundle sends request code 1080 with the user ID, and
 * onSignetResult forwards the result held by the UserStateResultFetcher singleton to
 * onCheckKeyStateResult.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.UserStateResult;
import cn.org.bjca.signet.coss.component.core.fetcher.UserStateResultFetcher;

public abstract class CheckStateCallBack extends SignetBaseCallBack {

    private String msspID;
    private Context context;

    public CheckStateCallBack(Context context, String msspID) {
        super(context);
        this.msspID = msspID;
        this.context = context;
    }

    @Override
    public Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        // The code is written into the bundle directly rather than kept in a field, so every
        // instance sends the same request.
        bundle.putInt("BUNDLE_KEY_REQ_CODE", 1080);
        return bundle;
    }

    @Override
    public void onSignetResult() {

        this.onCheckKeyStateResult(UserStateResultFetcher.getInstance().getResult());
    }

    public abstract void onCheckKeyStateResult(UserStateResult result);
}
