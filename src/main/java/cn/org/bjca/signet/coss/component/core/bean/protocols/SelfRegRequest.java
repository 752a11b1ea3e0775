package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.SelfRegUserInfo;

import java.util.Map;

/**
 * Standalone request bean. It has no accessToken field and no base class, so nothing here carries
 * a token. Fields other than version start null, and no setter checks its input.
 */
public class SelfRegRequest {

    private String appId;

    private String channelId;

    private String extDn;

    /**
     * Stored by reference, not copied. Later edits to the caller's map show through getExtMap.
     */
    private Map<String, String> extMap;

    private SelfRegUserInfo userInfo;

    /**
     * Defaults to "2.0" per instance. setVersion may replace it with any value, null included.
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
     * Gets the value of channelId.
     *
     * @return the value of channelId
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * Gets the value of extDn.
     *
     * @return the value of extDn
     */
    public String getExtDn() {
        return extDn;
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
    public SelfRegUserInfo getUserInfo() {
        return userInfo;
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
     * Sets the channelId.
     *
     * @param channelId channelId
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Sets the extDn.
     *
     * @param extDn extDn
     */
    public void setExtDn(String extDn) {
        this.extDn = extDn;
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
    public void setUserInfo(SelfRegUserInfo userInfo) {
        this.userInfo = userInfo;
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
