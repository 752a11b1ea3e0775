package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

/**
 * Response bean holding a certs map and a mobile string. The map is kept by reference, so later
 * edits to it show through getCerts.
 */
public class UserReqCertResponse2 extends MsspResponseBase {

    private Map<String, String> certs;

    private String mobile;

    /**
     * Gets the value of certs.
     *
     * @return the value of certs
     */
    public Map<String, String> getCerts() {
        return certs;
    }

    /**
     * Gets the value of mobile.
     *
     * @return the value of mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * Sets the certs.
     *
     * @param certs certs
     */
    public void setCerts(Map<String, String> certs) {
        this.certs = certs;
    }

    /**
     * Sets the mobile.
     *
     * @param mobile mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
