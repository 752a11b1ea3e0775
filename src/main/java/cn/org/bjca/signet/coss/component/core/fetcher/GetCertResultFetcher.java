/*
 * Singleton that builds a GetCertResult from the shared FingerResultHolder map: the error code and
 * message plus the USER_CERT entry passed to setUserCertMap.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.GetCertResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class GetCertResultFetcher {

	private static final GetCertResultFetcher instance = new GetCertResultFetcher();

	public static GetCertResultFetcher getInstance() {
		return instance;
	}

	public GetCertResult getResult() {
		GetCertResult result = FingerResultHolder.fill(new GetCertResult());
		result.setUserCertMap(FingerResultHolder.getValue("USER_CERT"));
		return result;
	}
}
