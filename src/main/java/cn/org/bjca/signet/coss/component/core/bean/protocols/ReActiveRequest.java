package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;

/**
 * Request bean with no base class and no version or extMap field, unlike most requests here. Unset
 * fields stay null.
 */
public class ReActiveRequest {

    private String appId;

    private DeviceInfo deviceInfo;

    private String msspID;

    /**
     * Gets the value of appId.
     *
     * @return the value of appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Gets the value of deviceInfo.
     *
     * @return the value of deviceInfo
     */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Gets the value of msspID.
     *
     * @return the value of msspID
     */
    public String getMsspID() {
        return msspID;
    }

    /**
     * Sets the appId.
     *
     * @param appId appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Sets the deviceInfo.
     *
     * @param deviceInfo deviceInfo
     */
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        // Kept by reference, not copied.
        this.deviceInfo = deviceInfo;
    }

    /**
     * Sets the msspID.
     *
     * @param msspID msspID
     */
    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }
}
