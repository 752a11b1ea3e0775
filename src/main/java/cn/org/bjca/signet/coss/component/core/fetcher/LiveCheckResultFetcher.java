/*
 * Singleton that builds a LiveCheckResult from the shared FingerResultHolder map: the error code
 * and message plus the BEST_FACE entry, null when no task stored it.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.LiveCheckResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class LiveCheckResultFetcher {

	private static final LiveCheckResultFetcher instance = new LiveCheckResultFetcher();

	public static LiveCheckResultFetcher getInstance() {
		return instance;
	}

	public LiveCheckResult getResult() {
		LiveCheckResult result = FingerResultHolder.fill(new LiveCheckResult());
		result.setBestFace(FingerResultHolder.getValue("BEST_FACE"));
		return result;
	}
}
