/*
 * Describes one certificate policy with six values: an id, an algorithm policy, a generation type,
 * a key length, a sign type and a PIN-use policy, each read and written through plain accessors.
 * AppPolicy keeps a list of these.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class CertPolicy {
    private String algoPolicy;
    private String certGenType;
    private String id;
    /**
     * An int, so an unset key length reads as 0 rather than null, and callers cannot tell unset
     * apart from an explicit 0.
     */
    private int keyLength;
    private String signType;
    private String usePINPolicy;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public String getCertGenType() {
        return certGenType;
    }

    public String getId() {
        return id;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public String getSignType() {
        return signType;
    }

    public String getUsePINPolicy() {
        return usePINPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public void setCertGenType(String certGenType) {
        this.certGenType = certGenType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyLength(int keyLength) {
        this.keyLength = keyLength;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public void setUsePINPolicy(String usePINPolicy) {
        this.usePINPolicy = usePINPolicy;
    }
}
