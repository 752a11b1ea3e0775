/*
 * Singleton that builds a RegisterResult from the shared FingerResultHolder map: the error code
 * and message plus USER_MSSPID and USER_NAME, read when getResult is called.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class RegisterResultFetcher {

	private static final RegisterResultFetcher instance = new RegisterResultFetcher();

	public static RegisterResultFetcher getInstance() {
		return instance;
	}

	public RegisterResult getResult() {
		RegisterResult result = FingerResultHolder.fill(new RegisterResult());
		result.setMsspID(FingerResultHolder.getValue("USER_MSSPID"));
		result.setName(FingerResultHolder.getValue("USER_NAME"));
		return result;
	}
}
