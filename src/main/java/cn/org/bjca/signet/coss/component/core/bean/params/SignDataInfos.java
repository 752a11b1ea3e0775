/*
 * Describes one item to be signed and, after signing, its outcome: the data and serial number, a
 * document URL and name, signing parameters, the signature with its job ID, an error code and
 * message, and a business ID. All ten fields are Strings, and each accessor only reads or replaces
 * one field. The bean itself derives no status beyond what is placed in errCode and errMsg.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

import java.io.Serializable;

public class SignDataInfos implements Serializable {

    /**
     * A fixed serialVersionUID keeps the class version stable for Java serialization, and because
     * every field is a String, the whole object serializes with no further requirements on field
     * types.
     */
    private static final long serialVersionUID = 1L;
    private String data ;
    private String serialNum;
    private String docuUrl ;
    private String docuName ;
    private String signParame ;
    private String signature ;
    private String signDataJobID ;
    /**
     * errCode and errMsg are independent strings, so setting one leaves the other unchanged.
     */
    private String errCode;
    private String errMsg;
    private String businessId;

    public String getBusinessId() {
        return businessId;
    }

    public String getData() {
        return data;
    }

    public String getDocuName() {
        return docuName;
    }

    public String getDocuUrl() {
        return docuUrl;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getSignDataJobID() {
        return signDataJobID;
    }

    public String getSignParame() {
        return signParame;
    }

    public String getSignature() {
        return signature;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDocuName(String docuName) {
        this.docuName = docuName;
    }

    public void setDocuUrl(String docuUrl) {
        this.docuUrl = docuUrl;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setSignDataJobID(String signDataJobID) {
        this.signDataJobID = signDataJobID;
    }

    public void setSignParame(String signParame) {
        this.signParame = signParame;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
