/*
 * Registration request that identifies the caller by auth code together with phone and app
 * details. Each field is an unchecked String that stays null until set, and transId and version
 * come from CossRequestBase at construction.
 */
package cn.org.bjca.signet.coss.protocol;

/**
 * 注册用户（验证码方式）接口请求参数
 *
 */
public class CossRegwithAuthCodeRequest extends CossRequestBase {
    /**
     * 手机唯一标识
     */
    private String mobileID;

    /**
     * 手机IMEI
     */
    private String imei;

    /**
     * 手机型号
     */
    private String deviceName;

    /**
     * 操作系统版本
     */
    private String osVersion;

    /**
     * app版本
     */
    private String appVersion;

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 授权码
     */
    private String authCode;

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getImei() {
        return imei;
    }

    public String getMobileID() {
        return mobileID;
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

    /**
     * No length or format check is made here, so an empty or null code is carried as is to whoever
     * sends the request.
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobileID(String mobileID) {
        this.mobileID = mobileID;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
