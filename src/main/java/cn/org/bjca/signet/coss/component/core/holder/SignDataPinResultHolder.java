/*
 * Singleton that fills a SignDataPinResult with the shared signing fields via
 * SignDataResultHolder.fill, then adds the USER_PIN entry that JsBridge's setPin stores.
 */
package cn.org.bjca.signet.coss.component.core.holder;

import cn.org.bjca.signet.coss.component.core.bean.results.SignDataPinResult;

public class SignDataPinResultHolder {

	private static final SignDataPinResultHolder instance = new SignDataPinResultHolder();

	public static SignDataPinResultHolder getInstance() {
		return instance;
	}

	public SignDataPinResult getResult() {
		SignDataPinResult result = SignDataResultHolder.fill(new SignDataPinResult());
		result.setPin(FingerResultHolder.getValue("USER_PIN"));
		return result;
	}
}
