/*
 * Holds a signature with its job ID and a result string, all three kept as Strings with plain
 * accessors; nothing here derives a status from signResult.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class SignatureInfo {
    private String signature ;
    private String signJobId ;
    private String signResult ;

    public String getSignJobId() {
        return signJobId;
    }

    public String getSignResult() {
        return signResult;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignJobId(String signJobId) {
        this.signJobId = signJobId;
    }

    public void setSignResult(String signResult) {
        this.signResult = signResult;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
