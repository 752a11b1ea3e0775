/*
 * Starts a liveness check. The constructor takes how many actions to perform, and getBundle sends
 * that count as an int with request code 1064. onSignetResult passes the LiveCheckResultFetcher
 * singleton's result to onLiveCheckResult.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.LiveCheckResult;
import cn.org.bjca.signet.coss.component.core.fetcher.LiveCheckResultFetcher;

public abstract class LiveCheckCallBack extends SignetBaseCallBack {

    private int requestCode = 1064;
    private int actionNumbers;

    public LiveCheckCallBack(Context context, int actionNumbers) {

        super(context);
        this.actionNumbers = actionNumbers;
    }

    @Override
    public final Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        // The count is passed on unchanged, and zero or negative values are not checked here.
        bundle.putInt("BUNDLE_KEY_LIVEACTION_NUMBER",
                actionNumbers);

        return bundle;
    }

    @Override
    public final void onSignetResult() {

        this.onLiveCheckResult(LiveCheckResultFetcher.getInstance().getResult());
    }

    public abstract void onLiveCheckResult(LiveCheckResult result);
}
