package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;

import java.util.Map;

/**
 * Standalone request bean with no base class. It repeats the appId, authCode, deviceInfo, extMap,
 * userType and version fields of PrecheckRequest, without the enterprise and user info.
 */
public class RegwithAuthCodeRequest {

    private String appId;

    private String authCode;

    private DeviceInfo deviceInfo;

    /**
     * Held by reference, not copied. A null map stays null.
     */
    private Map<String, String> extMap;

    private String userType;

    /**
     * Each instance starts at "2.0". setVersion overwrites it, null included.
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
     * Gets the value of authCode.
     *
     * @return the value of authCode
     */
    public String getAuthCode() {
        return authCode;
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
     * Gets the value of userType.
     *
     * @return the value of userType
     */
    public String getUserType() {
        return userType;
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
     * Sets the authCode.
     *
     * @param authCode authCode
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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
     * Sets the userType.
     *
     * @param userType userType
     */
    public void setUserType(String userType) {
        this.userType = userType;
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
