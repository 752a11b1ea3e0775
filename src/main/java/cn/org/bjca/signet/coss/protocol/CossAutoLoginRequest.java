/*
 * Request data for automatic login: the key id and app id say what is logging in, and the other
 * fields describe the phone, its system and the app version. Every field is an unchecked String,
 * null until set. Construction goes through CossRequestBase, so transId and version 1.0 are
 * already present before any setter runs, while accessToken stays null until setAccessToken is
 * called.
 */
package cn.org.bjca.signet.coss.protocol;

/**
 * 自动登录接口请求参数
 *
 */

public class CossAutoLoginRequest  extends CossRequestBase {
    /**
     * 用户密钥ID
     */
    private String keyId;

    /**
     * 应用包名
     */
    private String appId;

    /**
     * 手机唯一标识
     */
    private String mobileID;

    /**
     * 手机Imei号
     */
    private String imei;

    /**
     * 手机型号
     */
    private String deviceName;

    /**
     * 手机操作系统版本
     */
    private String osVersion;

    /**
     * app版本
     */
    private String appVersion;

    /**
     * 多应用ID
     */
    private String msspId;

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getImei() {
        return imei;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getMobileID() {
        return mobileID;
    }

    public String getMsspId() {
        return msspId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    /**
     * The field keeps a capital ID, so its accessors are getMobileID and setMobileID, matching
     * CossRegwithAuthCodeRequest and CossRegWithUserInfoRequest.
     */
    public void setMobileID(String mobileID) {
        this.mobileID = mobileID;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
