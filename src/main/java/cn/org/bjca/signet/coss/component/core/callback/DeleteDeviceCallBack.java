/*
 * Requests removal of one bound device. The constructor keeps the user and device IDs, getBundle
 * sends them with request code 1066, and onSignetResult passes the DeleteDeviceResultFetcher
 * singleton's result to onDeleteDevice. Both of these methods are final, so subclasses only supply
 * onDeleteDevice.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.fetcher.DeleteDeviceResultFetcher;

public abstract class DeleteDeviceCallBack extends SignetBaseCallBack {

    private String msspID;
    private String deviceId;

    public DeleteDeviceCallBack(Context context, String msspID,
                                String deviceId) {

        super(context);
        this.msspID = msspID;
        this.deviceId = deviceId;
    }

    @Override
    public final Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", 1066);
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        // The device ID is put as given, and nothing here checks it for null or empty.
        bundle.putString("BUNDLE_KEY_DEVICE_ID", deviceId);

        return bundle;
    }

    @Override
    public final void onSignetResult() {

        this.onDeleteDevice(DeleteDeviceResultFetcher.getInstance().getResult());
    }

    public abstract void onDeleteDevice(SignetBaseResult result);
}
