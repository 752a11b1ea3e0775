/*
 * Records one offline signing result: the signature, its job ID, a sign date, the algorithm policy
 * and a hash, all kept as given with no checks.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class OfflineSignDataInfos {
    private String signature;
    private String signDataJobID;
    /**
     * A boxed Long, so an unset date reads as null, and unboxing getSignDate() into a long in that
     * case throws NullPointerException.
     */
    private Long signDate;
    private String algoPolicy;
    private String hash;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public String getHash() {
        return hash;
    }

    public String getSignDataJobID() {
        return signDataJobID;
    }

    public Long getSignDate() {
        return signDate;
    }

    public String getSignature() {
        return signature;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setSignDataJobID(String signDataJobID) {
        this.signDataJobID = signDataJobID;
    }

    public void setSignDate(Long signDate) {
        this.signDate = signDate;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
