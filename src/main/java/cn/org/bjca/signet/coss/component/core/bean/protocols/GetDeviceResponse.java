/*
 * Adds a device list to MsspResponseBase. The accessors are named getDevices and setDevices while
 * the field is named deviceInfo, so the bean property name is devices.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;

import java.util.ArrayList;

public class GetDeviceResponse extends MsspResponseBase {
    private ArrayList<DeviceInfo> deviceInfo;

    public ArrayList<DeviceInfo> getDevices() {
        return deviceInfo;
    }

    public void setDevices(ArrayList<DeviceInfo> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
