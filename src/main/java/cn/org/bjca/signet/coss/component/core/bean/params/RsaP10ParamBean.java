/*
 * Groups four strings for an RSA certificate request: a public key, a server signature, a
 * signature algorithm and the to-be-signed request body, all stored as given.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class RsaP10ParamBean {

    private String rsaPubKey;
    private String rsaServerSign;
    private String rsaSignAlg;
    /**
     * Sm2P10ParamBean is the SM2 counterpart and has no signature-algorithm field; rsaSignAlg
     * exists only in this class.
     */
    private String rsaTBSCertReq;

    public String getRsaPubKey() {
        return rsaPubKey;
    }

    public String getRsaServerSign() {
        return rsaServerSign;
    }

    public String getRsaSignAlg() {
        return rsaSignAlg;
    }

    public String getRsaTBSCertReq() {
        return rsaTBSCertReq;
    }

    public void setRsaPubKey(String rsaPubKey) {
        this.rsaPubKey = rsaPubKey;
    }

    public void setRsaServerSign(String rsaServerSign) {
        this.rsaServerSign = rsaServerSign;
    }

    public void setRsaSignAlg(String rsaSignAlg) {
        this.rsaSignAlg = rsaSignAlg;
    }

    public void setRsaTBSCertReq(String rsaTBSCertReq) {
        this.rsaTBSCertReq = rsaTBSCertReq;
    }

}
