/*
 * Singleton that builds a UserStateResult from the shared FingerResultHolder map: the error code
 * and message plus the USER_STATE_CODE entry, null when absent.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.UserStateResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class UserStateResultFetcher {

	private static final UserStateResultFetcher instance = new UserStateResultFetcher();

	public static UserStateResultFetcher getInstance() {
		return instance;
	}

	public UserStateResult getResult() {
		UserStateResult result = FingerResultHolder.fill(new UserStateResult());
		result.setUserStateCode(FingerResultHolder.getValue("USER_STATE_CODE"));
		return result;
	}
}
