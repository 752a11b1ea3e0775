/*
 * Mutable holder for one sign job, with string fields that each have a plain getter and setter and
 * no other logic.
 */
package cn.org.bjca.signet.coss.params;

/**
 * 签名列表中的一条签名任务
 *
 */
public class SignData {
    /**
     * Every field stays null until its setter runs, and setters store values without checks, so
     * null or empty strings pass through unchanged.
     */
    private String signJobId;
    private String data;
    private String dataType;
    private String algoPolicy;
    private String signType;
    private String memo;
    private String status;

    /**
     * Getters return the stored reference as is.
     */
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

    public String getSignJobId() {
        return signJobId;
    }

    public String getSignType() {
        return signType;
    }

    public String getStatus() {
        return status;
    }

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

    public void setSignJobId(String signJobId) {
        this.signJobId = signJobId;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
