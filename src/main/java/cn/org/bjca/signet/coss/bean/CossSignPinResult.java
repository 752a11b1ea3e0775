/*
 * Adds a single pin string to the fields inherited from CossSignResult.
 */
package cn.org.bjca.signet.coss.bean;

// 数据签名结果，并返回用户PIN码
public class CossSignPinResult extends CossSignResult {
    private String pin;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
