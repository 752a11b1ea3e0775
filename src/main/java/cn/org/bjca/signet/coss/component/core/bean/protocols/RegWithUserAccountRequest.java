package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;

import java.util.Map;

/**
 * Extends MsspRequestUnAuthBase and adds appId, authCode, deviceInfo and userInfo. Unlike
 * PrecheckRequest, it declares no version field of its own.
 */
public class RegWithUserAccountRequest extends MsspRequestUnAuthBase {

    private String appId;

    private String authCode;

    private DeviceInfo deviceInfo;

    /**
     * A plain string map here, not the UserInfoBean used by PrecheckRequest, so its keys are
     * free-form. It is stored by reference and stays null until set.
     */
    private Map<String, String> userInfo;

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
     * Gets the value of userInfo.
     *
     * @return the value of userInfo
     */
    public Map<String, String> getUserInfo() {
        return userInfo;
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
     * Sets the userInfo.
     *
     * @param userInfo userInfo
     */
    public void setUserInfo(Map<String, String> userInfo) {
        this.userInfo = userInfo;
    }
}
