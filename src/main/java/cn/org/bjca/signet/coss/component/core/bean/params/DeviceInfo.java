/*
 * Collects details about one device and its app into a single bean: version strings, identifiers,
 * a name, a phone number, a WiFi SSID, a date and a Location object. Every field is a String
 * except location. Every accessor simply reads or replaces one field with no checks, so any of
 * them may be null.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class DeviceInfo {

    private String appVersion;
    private String channelID;
    /**
     * The date is held as a String, so no format is enforced here, and whatever text a caller sets
     * is returned unchanged.
     */
    private String date;
    private String deviceName;
    private String id;
    private String imei;
    private String imsi;
    /**
     * Location is a separate type, and getLocation returns the stored object itself, so changes
     * made to it through the getter also change this bean's state.
     */
    private Location location;
    private String mobile;
    private String mobileID;
    private String osVersion;
    private String wifiSSID;

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getDate() {
        return date;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public Location getLocation() {
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileID() {
        return mobileID;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileID(String mobileID) {
        this.mobileID = mobileID;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

}
