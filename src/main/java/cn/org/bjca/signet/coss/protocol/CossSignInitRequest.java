/*
 * Request holding only a sign job id, plus the transId, version and token inherited from
 * CossRequestBase.
 */
package cn.org.bjca.signet.coss.protocol;

public class CossSignInitRequest extends CossRequestBase{
    /**
     * 签名初始化，入参
     */
    private String signJobId;

    public String getSignJobId() {
        return signJobId;
    }

    public void setSignJobId(String signJobId) {
        this.signJobId = signJobId;
    }
}
