package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.coss.component.core.bean.params.EnterpriseInfo;
import cn.org.bjca.signet.coss.component.core.bean.params.UserInfoBean;

import java.util.Map;

/**
 * Standalone request bean: it extends no base class, so appId, extMap and version are declared
 * here rather than inherited. No setter checks its input, so any field left unset stays null.
 */
public class PrecheckRequest {

    private String appId;

    private String authCode;

    private DeviceInfo deviceInfo;

    private EnterpriseInfo enterpriseInfo;

    /**
     * Held by reference, not copied. Entries a caller adds after setExtMap show through getExtMap,
     * and a null map stays null rather than becoming empty.
     */
    private Map<String, String> extMap;

    /**
     * Typed as UserInfoBean here, while RegWithUserAccountRequest carries user info as a plain
     * string map.
     */
    private UserInfoBean userInfo;

    private String userType;

    /**
     * Every new instance starts at "2.0". setVersion can replace it, including with null.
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
     * Gets the value of enterpriseInfo.
     *
     * @return the value of enterpriseInfo
     */
    public EnterpriseInfo getEnterpriseInfo() {
        return enterpriseInfo;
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
     * Gets the value of userInfo.
     *
     * @return the value of userInfo
     */
    public UserInfoBean getUserInfo() {
        return userInfo;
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
     * Sets the enterpriseInfo.
     *
     * @param enterpriseInfo enterpriseInfo
     */
    public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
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
     * Sets the userInfo.
     *
     * @param userInfo userInfo
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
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
