/*
 * Singleton that builds signing results from FingerResultHolder.resultMap. Its static fill is
 * reused by LoginResultFetcher and SignDataPinResultHolder.
 */
package cn.org.bjca.signet.coss.component.core.holder;

import cn.org.bjca.signet.coss.component.core.bean.results.SignDataResult;

public class SignDataResultHolder {

	private static final SignDataResultHolder instance = new SignDataResultHolder();

	public static SignDataResultHolder getInstance() {
		return instance;
	}

	public SignDataResult getResult() {
		return fill(new SignDataResult());
	}

	// 填入签名结果，供签名类结果共用
	public static <T extends SignDataResult> T fill(T result) {
		// Sets the error fields first, then the five signing entries. Any absent key leaves its
		// field null; for example, OFFLINE_SIGN_RESULT is stored by AddSignDataTask.
		FingerResultHolder.fill(result);
		result.setCert(FingerResultHolder.getValue("SIGN_CERT"));
		result.setSignDataInfos(FingerResultHolder.getValue("SIGN_DATA_RESULT"));
		result.setSignDataJobId(FingerResultHolder.getValue("SIGN_JOB_ID"));
		result.setToken(FingerResultHolder.getValue("TOKEN"));
		result.setOfflineSignResult(FingerResultHolder.getValue("OFFLINE_SIGN_RESULT"));
		return result;
	}
}
