/*
 * Singleton that builds an EnterpriseSealTotalInfo from the shared FingerResultHolder map: the
 * error code and message plus the ENTERPRISE_RESULT_INFO entry. The stored object must match the
 * setter's parameter type, or the assignment fails.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.EnterpriseSealTotalInfo;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class EnterpriseSealTotalResultFetcher {

	private static final EnterpriseSealTotalResultFetcher instance = new EnterpriseSealTotalResultFetcher();

	public static EnterpriseSealTotalResultFetcher getInstance() {
		return instance;
	}

	public EnterpriseSealTotalInfo getResult() {
		EnterpriseSealTotalInfo result = FingerResultHolder.fill(new EnterpriseSealTotalInfo());
		result.setEnterPriseResultInfo(FingerResultHolder.getValue("ENTERPRISE_RESULT_INFO"));
		return result;
	}
}
