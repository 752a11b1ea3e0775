/*
 * Signing result that also carries the PIN the user entered, as SignDataPinResultHolder fills it.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

public class SignDataPinResult extends SignDataResult {
	/** 用户PIN码 **/
	private String pin;

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

}
