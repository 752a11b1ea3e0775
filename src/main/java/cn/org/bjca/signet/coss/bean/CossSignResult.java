/*
 * Holds a single signing result: signature, sign job id and certificate, alongside the error
 * fields. TransResultFactory fills these from a SignDataResult but sets no token, so token stays
 * null unless setToken is called.
 */
package cn.org.bjca.signet.coss.bean;

// 数据签名结果
public class CossSignResult extends CossResultBase {
    private String signature;
    private String signId;
    private String cert;//证书
    private String token;

    public CossSignResult() {

    }

    public String getCert() {
        return cert;
    }

    public String getSignId() {
        return signId;
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
