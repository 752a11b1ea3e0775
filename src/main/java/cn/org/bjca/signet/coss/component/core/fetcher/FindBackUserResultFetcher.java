/*
 * Singleton that builds a FindBackUserResult from the shared FingerResultHolder map: the error
 * code and message plus the USER_MSSPID entry, the same key RegisterResultFetcher reads.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class FindBackUserResultFetcher {

	private static final FindBackUserResultFetcher instance = new FindBackUserResultFetcher();

	public static FindBackUserResultFetcher getInstance() {
		return instance;
	}

	public FindBackUserResult getResult() {
		FindBackUserResult result = FingerResultHolder.fill(new FindBackUserResult());
		result.setMsspID(FingerResultHolder.getValue("USER_MSSPID"));
		return result;
	}
}
