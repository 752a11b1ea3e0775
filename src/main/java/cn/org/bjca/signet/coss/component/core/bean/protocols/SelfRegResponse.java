package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * Response bean returning an authCode and an msspID. Both stay null until set, and neither setter
 * checks its value.
 */
public class SelfRegResponse extends MsspResponseBase {

    private String authCode;

    private String msspID;

    /**
     * Gets the value of authCode.
     *
     * @return the value of authCode
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * Gets the value of msspID.
     *
     * @return the value of msspID
     */
    public String getMsspID() {
        return msspID;
    }

    /**
     * Sets the authCode.
     *
     * @param authCode authCode
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Sets the msspID.
     *
     * @param msspID msspID
     */
    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }
}
