/*
 * Mutable holder for ten string values that are passed around together; it does no parsing,
 * encoding or checking, so each field is exactly what a caller stored, or null if never set.
 * Nothing ties one field to another, so an instance with a cert but no publicKey, or the reverse,
 * is accepted as is.
 */
package cn.org.bjca.signet.coss.params;

public class GenKeyParams {
    /**
     * Held as free text rather than an enum, so any status string is stored unchanged.
     */
    private String certStatus;
    private String serverSemPub;
    private String cert;
    private String hash;
    private String signParam;
    private String publicKey;
    private String clientSign;
    private String clientSecret;
    private String id;
    private String p10;

    /**
     * Leaves all ten fields null; no value is required at construction, and callers fill what they
     * need through the setters, which suits code that builds the object first and populates it
     * afterwards.
     */
    public GenKeyParams() {
    }

    public String getCert() {
        return cert;
    }

    public String getCertStatus() {
        return certStatus;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getClientSign() {
        return clientSign;
    }

    public String getHash() {
        return hash;
    }

    public String getId() {
        return id;
    }

    public String getP10() {
        return p10;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getServerSemPub() {
        return serverSemPub;
    }

    public String getSignParam() {
        return signParam;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public void setCertStatus(String certStatus) {
        this.certStatus = certStatus;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setClientSign(String clientSign) {
        this.clientSign = clientSign;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setP10(String p10) {
        this.p10 = p10;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public void setServerSemPub(String serverSemPub) {
        this.serverSemPub = serverSemPub;
    }

    public void setSignParam(String signParam) {
        this.signParam = signParam;
    }
}
