/*
 * Singleton that builds a SignImageResult from the shared FingerResultHolder map: the error code
 * and message plus the SIGN_IMAGE entry passed to setSignImageSrc.
 */
package cn.org.bjca.signet.coss.component.core.holder;

import cn.org.bjca.signet.coss.component.core.bean.results.SignImageResult;

public class SignImageResultHolder {

	private static final SignImageResultHolder instance = new SignImageResultHolder();

	public static SignImageResultHolder getInstance() {
		return instance;
	}

	public SignImageResult getResult() {
		SignImageResult result = FingerResultHolder.fill(new SignImageResult());
		result.setSignImageSrc(FingerResultHolder.getValue("SIGN_IMAGE"));
		return result;
	}
}
