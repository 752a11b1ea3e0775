package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

/**
 * Adds only p10Map to MsspRequestAuthBase. The map is stored by reference, not copied.
 */
public class UserReqCertRequest2 extends MsspRequestAuthBase {

    private Map<String, String> p10Map;

    /**
     * Gets the value of p10Map.
     *
     * @return the value of p10Map
     */
    public Map<String, String> getP10Map() {
        return p10Map;
    }

    /**
     * Sets the p10Map.
     *
     * @param p10Map p10Map
     */
    public void setP10Map(Map<String, String> p10Map) {
        this.p10Map = p10Map;
    }
}
