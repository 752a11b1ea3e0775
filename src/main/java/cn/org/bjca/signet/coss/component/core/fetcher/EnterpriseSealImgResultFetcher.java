/*
 * Singleton that builds an EnterpriseSealImg from the shared FingerResultHolder map: the error
 * code and message plus the ENTERPRISE_IMAGE entry, null if no task stored it.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.EnterpriseSealImg;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class EnterpriseSealImgResultFetcher {

	private static final EnterpriseSealImgResultFetcher instance = new EnterpriseSealImgResultFetcher();

	public static EnterpriseSealImgResultFetcher getInstance() {
		return instance;
	}

	public EnterpriseSealImg getResult() {
		EnterpriseSealImg result = FingerResultHolder.fill(new EnterpriseSealImg());
		result.setEnterpriseImage(FingerResultHolder.getValue("ENTERPRISE_IMAGE"));
		return result;
	}
}
