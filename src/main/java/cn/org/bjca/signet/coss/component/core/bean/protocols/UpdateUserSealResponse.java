package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

/**
 * Does not extend MsspResponseBase. It declares its own error fields and version instead.
 */
public class UpdateUserSealResponse {

    /**
     * Starts at "0" rather than null, so reading errCode on a fresh instance never gives null.
     */
    private String errCode = "0";

    /**
     * errMsg and errTrace start as empty strings, not null. Only a setter can make them null.
     */
    private String errMsg = "";

    private String errTrace = "";

    /**
     * Unlike the other fields, extMap has no default and is null until set.
     */
    private Map<String, String> extMap;

    /**
     * Starts at "2.0", matching the request beans.
     */
    private String version = "2.0";

    /**
     * Gets the value of errCode.
     *
     * @return the value of errCode
     */
    public String getErrCode() {
        return errCode;
    }

    /**
     * Gets the value of errMsg.
     *
     * @return the value of errMsg
     */
    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Gets the value of errTrace.
     *
     * @return the value of errTrace
     */
    public String getErrTrace() {
        return errTrace;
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
     * Gets the value of version.
     *
     * @return the value of version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the errCode.
     *
     * @param errCode errCode
     */
    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    /**
     * Sets the errMsg.
     *
     * @param errMsg errMsg
     */
    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Sets the errTrace.
     *
     * @param errTrace errTrace
     */
    public void setErrTrace(String errTrace) {
        this.errTrace = errTrace;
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
     * Sets the version.
     *
     * @param version version
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
