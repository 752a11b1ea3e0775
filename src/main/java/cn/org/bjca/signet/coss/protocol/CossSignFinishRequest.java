/*
 * Carries a sign job id, the same kind of id CossSignInitRequest sends, together with the client
 * signature string, plus the transId, version and token it inherits.
 */
package cn.org.bjca.signet.coss.protocol;

public class CossSignFinishRequest extends CossRequestBase{
    /**
     *签名完成参数
     */
    private String signJobId;
    private String clientSignature;

    public String getClientSignature() {
        return clientSignature;
    }

    public String getSignJobId() {
        return signJobId;
    }

    public void setClientSignature(String clientSignature) {
        this.clientSignature = clientSignature;
    }

    public void setSignJobId(String signJobId) {
        this.signJobId = signJobId;
    }
}
