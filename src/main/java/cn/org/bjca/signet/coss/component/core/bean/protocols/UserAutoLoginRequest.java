package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;

import java.util.Map;

/**
 * Standalone request bean that identifies the caller by appId, msspID and deviceInfo rather than a
 * token. No setter checks for null.
 */
public class UserAutoLoginRequest {

    private String appId;

    private DeviceInfo deviceInfo;

    /**
     * Held by reference. A null map stays null rather than becoming empty.
     */
    private Map<String, String> extMap;

    private String msspID;

    /**
     * Each instance starts at "2.0". setVersion can replace it, including with null.
     */
    private String version = "2.0";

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
     * Gets the value of extMap.
     *
     * @return the value of extMap
     */
    public Map<String, String> getExtMap() {
        return extMap;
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
     * Gets the value of version.
     *
     * @return the value of version
     */
    public String getVersion() {
        return version;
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
        this.deviceInfo = deviceInfo;
    }

    /**
     * Sets the extMap.
     *
     * @param extMap extMap
     */
    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    /**
     * Sets the msspID.
     *
     * @param msspID msspID
     */
    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    /**
     * Sets the version.
     *
     * @param version version
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
