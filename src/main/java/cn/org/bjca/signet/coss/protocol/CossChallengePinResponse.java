/*
 * Holds a challenge-PIN reply: a transaction id plus a description of what is to be signed, namely
 * the data and its type, the algorithm, the sign type, a memo and the sender. Values are plain
 * Strings rather than the AlgoPolicy, DataType and SignType enums, and nothing here converts or
 * checks them. Apart from chalPinId it has the same fields as CossSignInitResponse, including the
 * spelling signParame. It does not extend CossRequestBase, so it carries no transId or version of
 * its own.
 */
package cn.org.bjca.signet.coss.protocol;

public class CossChallengePinResponse {
    /**
     * 交易ID
     */
    private String chalPinId;

    /**
     * 签名参数
     */
    private String signParame;

    /**
     * 算法策略
     */
    private String algoPolicy;

    /**
     * 数据类型
     */
    private String dataType;

    /**
     * 待签名数据
     */
    private String data;

    /**
     * 签名类型，签名：sign，认证：auth
     */
    private String signType;

    /**
     * 交易描述
     */
    private String memo;

    /**
     * 签名发起方（服务器名称）
     */
    private String senderName;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public String getChalPinId() {
        return chalPinId;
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

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public void setChalPinId(String chalPinId) {
        this.chalPinId = chalPinId;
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
