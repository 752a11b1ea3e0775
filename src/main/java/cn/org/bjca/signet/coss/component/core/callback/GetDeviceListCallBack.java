/*
 * Lists the devices bound to a user. getBundle sends request code 1065 with the user ID, and
 * onSignetResult hands the DeviceListResultFetcher singleton's result to onGetDeviceList. Both
 * framework methods are final, so subclasses only implement onGetDeviceList.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.BindDeviceListResult;
import cn.org.bjca.signet.coss.component.core.fetcher.DeviceListResultFetcher;

public abstract class GetDeviceListCallBack extends SignetBaseCallBack {

    private String msspID;

    public GetDeviceListCallBack(Context context, String msspID) {

        super(context);
        this.msspID = msspID;
    }

    @Override
    public final Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", 1065);
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);

        return bundle;
    }

    @Override
    public final void onSignetResult() {

        this.onGetDeviceList(DeviceListResultFetcher.getInstance().getResult());
    }

    public abstract void onGetDeviceList(BindDeviceListResult result);
}
