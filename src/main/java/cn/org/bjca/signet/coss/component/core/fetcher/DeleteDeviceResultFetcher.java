/*
 * Singleton whose getResult returns only the error code and message from the shared
 * FingerResultHolder map, read at call time.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class DeleteDeviceResultFetcher {

	private static final DeleteDeviceResultFetcher instance = new DeleteDeviceResultFetcher();

	public static DeleteDeviceResultFetcher getInstance() {
		return instance;
	}

	public SignetBaseResult getResult() {
		return FingerResultHolder.fill(new SignetBaseResult());
	}
}
