/*
 * Holds what is stored for an offline signature: the hash, the signing certificate, the signature
 * in the field named signatrue, the algorithm policy and the sign date. Unlike
 * OfflineSignDataInfos, it carries a certificate but no job ID.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class OfflineSignStoreBean {
    private String hash;
    private String signCert;
    private String signatrue;
    private String algoPolicy;
    /**
     * A boxed Long as in OfflineSignDataInfos, so null means unset, and auto-unboxing a null
     * throws NullPointerException.
     */
    private Long signDate;

    public String getHash() {
        return hash;
    }

    public String getSignCert() {
        return signCert;
    }

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public String getSignatrue() {
        return signatrue;
    }

    public Long getSignDate() {
        return signDate;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public void setSignatrue(String signatrue) {
        this.signatrue = signatrue;
    }

    public void setSignDate(Long signDate) {
        this.signDate = signDate;
    }
}
