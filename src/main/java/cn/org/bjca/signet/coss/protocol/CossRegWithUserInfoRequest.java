/*
 * Registration request that carries a person's identity details and an auth code, together with
 * the same device and app fields the auth-code registration uses. It extends CossRequestBase, so
 * each new instance already has transId and version 1.0. idType is a free String, not the
 * IdCardType enum, so any code is stored as is. It has the seven fields of
 * CossRegwithAuthCodeRequest plus three identity fields, but neither class extends the other, so a
 * field added to one does not appear in the other.
 */
package cn.org.bjca.signet.coss.protocol;

public class CossRegWithUserInfoRequest extends CossRequestBase {
    /**
     * 入参
     */
    private String idType;
    private String userName;
    private String idNumber;
    private String authCode;
    private String mobileID;
    private String imei;
    private String deviceName;
    private String osVersion;
    private String appVersion;
    private String appId;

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

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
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

    public String getUserName() {
        return userName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Kept as text, so leading zeros and letters in an id number are preserved as entered.
     */
    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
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

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
