package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

/**
 * Inherits accessToken, extMap and a version defaulting to "2.0" from RequestBase. It adds a
 * p10Map and a signDataJobID.
 */
public class ReqOffliceCertRequest extends RequestBase {

    /**
     * Kept by reference, not copied.
     */
    private Map<String, String> p10Map;

    private String signDataJobID;

    /**
     * Gets the value of p10Map.
     *
     * @return the value of p10Map
     */
    public Map<String, String> getP10Map() {
        return p10Map;
    }

    /**
     * Gets the value of signDataJobID.
     *
     * @return the value of signDataJobID
     */
    public String getSignDataJobID() {
        return signDataJobID;
    }

    /**
     * Sets the p10Map.
     *
     * @param p10Map p10Map
     */
    public void setP10Map(Map<String, String> p10Map) {
        this.p10Map = p10Map;
    }

    /**
     * Sets the signDataJobID.
     *
     * @param signDataJobID signDataJobID
     */
    public void setSignDataJobID(String signDataJobID) {
        this.signDataJobID = signDataJobID;
    }
}
