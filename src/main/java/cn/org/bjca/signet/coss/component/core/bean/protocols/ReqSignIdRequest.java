package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * Extends RequestBase, so it also carries accessToken, extMap and version "2.0". The three strings
 * added here pass through unchecked and stay null when unset.
 */
public class ReqSignIdRequest extends RequestBase {

    private String algoPolicy;

    private String memo;

    private String signType;

    /**
     * Gets the value of algoPolicy.
     *
     * @return the value of algoPolicy
     */
    public String getAlgoPolicy() {
        return algoPolicy;
    }

    /**
     * Gets the value of memo.
     *
     * @return the value of memo
     */
    public String getMemo() {
        return memo;
    }

    /**
     * Gets the value of signType.
     *
     * @return the value of signType
     */
    public String getSignType() {
        return signType;
    }

    /**
     * Sets the algoPolicy.
     *
     * @param algoPolicy algoPolicy
     */
    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    /**
     * Sets the memo.
     *
     * @param memo memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Sets the signType.
     *
     * @param signType signType
     */
    public void setSignType(String signType) {
        this.signType = signType;
    }

}
