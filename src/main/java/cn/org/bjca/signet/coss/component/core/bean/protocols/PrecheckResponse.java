package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

/**
 * Response bean that adds deviceMap, name and result to MsspResponseBase. All three stay null
 * until set.
 */
public class PrecheckResponse extends MsspResponseBase {

    private Map<String, String> deviceMap;

    private String name;

    private String result;

    /**
     * Gets the value of deviceMap.
     *
     * @return the value of deviceMap
     */
    public Map<String, String> getDeviceMap() {
        return deviceMap;
    }

    /**
     * Gets the value of name.
     *
     * @return the value of name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value of result.
     *
     * @return the value of result
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the deviceMap.
     *
     * @param deviceMap deviceMap
     */
    public void setDeviceMap(Map<String, String> deviceMap) {
        // Stores the caller's map itself, so later changes to that map show through getDeviceMap.
        this.deviceMap = deviceMap;
    }

    /**
     * Sets the name.
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the result.
     *
     * @param result result
     */
    public void setResult(String result) {
        this.result = result;
    }
}
