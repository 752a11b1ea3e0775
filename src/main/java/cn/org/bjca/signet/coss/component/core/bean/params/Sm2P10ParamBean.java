/*
 * Groups three strings for an SM2 certificate request: a server public key, a server signature and
 * the to-be-signed request body.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class Sm2P10ParamBean {
    private String sm2ServerPubKey;
    private String sm2ServerSign;
    /**
     * The getters and setters only move these strings, and no decoding or verification of the key
     * or signature happens here.
     */
    private String sm2TBSCertReq;

    public String getSm2ServerPubKey() {
        return sm2ServerPubKey;
    }

    public String getSm2ServerSign() {
        return sm2ServerSign;
    }

    public String getSm2TBSCertReq() {
        return sm2TBSCertReq;
    }

    public void setSm2ServerPubKey(String sm2ServerPubKey) {
        this.sm2ServerPubKey = sm2ServerPubKey;
    }

    public void setSm2ServerSign(String sm2ServerSign) {
        this.sm2ServerSign = sm2ServerSign;
    }

    public void setSm2TBSCertReq(String sm2TBSCertReq) {
        this.sm2TBSCertReq = sm2TBSCertReq;
    }
}
