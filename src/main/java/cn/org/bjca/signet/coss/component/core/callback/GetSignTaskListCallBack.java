/*
 * Requests a list of signing tasks. The constructor keeps the user ID and a SignListInfo and fixes
 * request code 4003. getBundle puts the SignListInfo into the Bundle as a Serializable.
 * onSignetResult passes the GetSignListResultFetcher singleton's result to onGetSignTaskList.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.params.SignListInfo;
import cn.org.bjca.signet.coss.component.core.bean.results.GetSignListResult;
import cn.org.bjca.signet.coss.component.core.fetcher.GetSignListResultFetcher;

public abstract class GetSignTaskListCallBack extends SignetBaseCallBack {

    private String msspID;
    private SignListInfo signListInfo;
    private int pageSize;
    private int pageNum;
    private int requestCode;

    public GetSignTaskListCallBack(Context context, String msspID,
                                   SignListInfo signListInfo) {
        super(context);
        this.msspID = msspID;
        this.signListInfo = signListInfo;
        this.requestCode = 4003;

    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        // putSerializable takes a Serializable, so SignListInfo must implement it. The whole query
        // object travels under BUNDLE_SIGN_LIST_INFO.
        bundle.putSerializable("BUNDLE_SIGN_LIST_INFO", signListInfo);

        return bundle;
    }

    @Override
    public void onSignetResult() {
        this.onGetSignTaskList(GetSignListResultFetcher.getInstance().getResult());
    }

    public abstract void onGetSignTaskList(GetSignListResult result);

}
