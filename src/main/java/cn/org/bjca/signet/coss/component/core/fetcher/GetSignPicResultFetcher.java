/*
 * Singleton that builds a GetSignPicResult from the shared FingerResultHolder map: the error code
 * and message plus the SIGN_IMAGE entry, the same key SignImageResultHolder reads.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.GetSignPicResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class GetSignPicResultFetcher {

	private static final GetSignPicResultFetcher instance = new GetSignPicResultFetcher();

	public static GetSignPicResultFetcher getInstance() {
		return instance;
	}

	public GetSignPicResult getResult() {
		GetSignPicResult result = FingerResultHolder.fill(new GetSignPicResult());
		result.setSignImage(FingerResultHolder.getValue("SIGN_IMAGE"));
		return result;
	}
}
