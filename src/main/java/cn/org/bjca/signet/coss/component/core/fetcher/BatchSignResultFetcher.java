/*
 * Singleton that builds a BatchSignResult from the shared FingerResultHolder map. It takes the
 * error code and message, then the SIGNATURE_LIST and USER_PIN entries that BatchSignTask and
 * setPin store. The map is read at call time.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.BatchSignResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class BatchSignResultFetcher {

	private static final BatchSignResultFetcher instance = new BatchSignResultFetcher();

	public static BatchSignResultFetcher getInstance() {
		return instance;
	}

	public BatchSignResult getResult() {
		BatchSignResult result = FingerResultHolder.fill(new BatchSignResult());
		result.setSignatureList(FingerResultHolder.getValue("SIGNATURE_LIST"));
		result.setPin(FingerResultHolder.getValue("USER_PIN"));
		return result;
	}
}
