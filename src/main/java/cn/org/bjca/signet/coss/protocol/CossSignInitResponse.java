/*
 * Reply describing what a sign job asks for: the data and its type, the algorithm, the sign type,
 * a memo, the sender name and the signature parameters, all as unchecked strings. It has the same
 * seven fields as CossChallengePinResponse except chalPinId, and it does not extend
 * CossRequestBase, so it has no transId or version.
 */
package cn.org.bjca.signet.coss.protocol;

public class CossSignInitResponse{

    /**
     * 签名初始化，返回参数
     */
    private String signType;
    private String algoPolicy;
    private String dataType;
    private String data;
    private String memo;
    private String senderName;
    private String signParame;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public String getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public String getMemo() {
        return memo;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSignParame() {
        return signParame;
    }

    public String getSignType() {
        return signType;
    }

    /**
     * Plain text only; turning it into an AlgoPolicy constant such as SM3withSM2 is left to the
     * caller, since nothing here converts it.
     */
    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSignParame(String signParame) {
        this.signParame = signParame;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
