package cn.org.bjca.signet.coss.component.core.bean.protocols;

public class UserSignDocuFinishRequest extends MsspRequestAuthBase {

    private byte[] signData;

    private String taskID;

    /**
     * Written out because declaring the token constructor removes Java's implicit no-arg
     * constructor.
     */
    public UserSignDocuFinishRequest() {
    }

    /**
     * Passes the token to MsspRequestAuthBase.
     */
    public UserSignDocuFinishRequest(String accessToken) {
        super(accessToken);
    }

    /**
     * Gets the value of signData.
     *
     * @return the value of signData
     */
    public byte[] getSignData() {
        return signData;
    }

    /**
     * Gets the value of taskID.
     *
     * @return the value of taskID
     */
    public String getTaskID() {
        return taskID;
    }

    /**
     * Sets the signData.
     *
     * @param signData signData
     */
    public void setSignData(byte[] signData) {
        // The array itself is stored, not a copy. Changing its bytes later changes what
        // getSignData returns.
        this.signData = signData;
    }

    /**
     * Sets the taskID.
     *
     * @param taskID taskID
     */
    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }
}
