/*
 * Wraps a single string, encPin, with a getter and a setter; until it is set, it is null.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class CertParamRsa {

    private String encPin;

    public String getEncPin() {
        return encPin;
    }

    public void setEncPin(String encPin) {
        this.encPin = encPin;
    }

}
