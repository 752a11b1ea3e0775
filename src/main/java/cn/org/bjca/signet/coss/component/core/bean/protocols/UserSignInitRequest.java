package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * Adds only signDataGroupId to MsspRequestAuthBase. It stays null until setSignDataGroupId is
 * called.
 */
public class UserSignInitRequest extends MsspRequestAuthBase {

    private String signDataGroupId;

    /**
     * Gets the value of signDataGroupId.
     *
     * @return the value of signDataGroupId
     */
    public String getSignDataGroupId() {
        return signDataGroupId;
    }

    /**
     * Sets the signDataGroupId.
     *
     * @param signDataGroupId signDataGroupId
     */
    public void setSignDataGroupId(String signDataGroupId) {
        this.signDataGroupId = signDataGroupId;
    }
}
