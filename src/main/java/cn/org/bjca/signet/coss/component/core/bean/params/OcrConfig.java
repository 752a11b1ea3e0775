/*
 * Holds OCR settings, made up of two int values and a list of IdCardTypeInfo entries, all read and
 * written through plain accessors.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

import java.util.List;

public class OcrConfig {
    /**
     * Both ints default to 0 when never set, and with no range checks a negative value is stored
     * as given.
     */
    private int ocrRetryTime;
    private int policyExptime;
    /**
     * The getter returns the stored list itself, not a copy.
     */
    private List<IdCardTypeInfo> idcardType;

    public List<IdCardTypeInfo> getIdcardType() {
        return idcardType;
    }

    public int getOcrRetryTime() {
        return ocrRetryTime;
    }

    public int getPolicyExptime() {
        return policyExptime;
    }

    public void setIdcardType(List<IdCardTypeInfo> idcardType) {
        this.idcardType = idcardType;
    }

    public void setOcrRetryTime(int ocrRetryTime) {
        this.ocrRetryTime = ocrRetryTime;
    }

    public void setPolicyExptime(int policyExptime) {
        this.policyExptime = policyExptime;
    }
}
