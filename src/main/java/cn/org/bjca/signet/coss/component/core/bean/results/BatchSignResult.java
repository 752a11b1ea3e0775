/*
 * Carries the outcome of a batch signing call: the list of SignatureInfo entries and the PIN as
 * encrypted text, on top of the fields CossResultBase supplies.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

import cn.org.bjca.signet.coss.bean.CossResultBase;
import cn.org.bjca.signet.coss.component.core.bean.params.SignatureInfo;

import java.util.List;

public class BatchSignResult extends CossResultBase {

    private String pin;//PIN加密密文

    /**
     * Stored by reference and null until setSignatureList is called.
     */
    private List<SignatureInfo> signatureList;

    public String getPin() {
        return pin;
    }

    public List<SignatureInfo> getSignatureList() {
        return signatureList;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setSignatureList(List<SignatureInfo> signatureList) {
        this.signatureList = signatureList;
    }
}
