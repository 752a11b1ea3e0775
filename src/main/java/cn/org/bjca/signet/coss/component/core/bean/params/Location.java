/*
 * Plain data holder for a latitude and longitude pair. Both are kept as strings, so nothing here
 * parses them or checks their range.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class Location {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
