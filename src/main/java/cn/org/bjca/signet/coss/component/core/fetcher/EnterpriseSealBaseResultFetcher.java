/*
 * Singleton that builds an EnterpriseSealBaseInfo from the shared FingerResultHolder map. It takes
 * the error code and message, then the enterprise name and seal list stored under ENTERPRISE_NAME
 * and ENTERPRISE_SEAL_LIST. Absent keys give null fields.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.EnterpriseSealBaseInfo;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class EnterpriseSealBaseResultFetcher {

	private static final EnterpriseSealBaseResultFetcher instance = new EnterpriseSealBaseResultFetcher();

	public static EnterpriseSealBaseResultFetcher getInstance() {
		return instance;
	}

	public EnterpriseSealBaseInfo getResult() {
		EnterpriseSealBaseInfo result = FingerResultHolder.fill(new EnterpriseSealBaseInfo());
		result.setEnterpriseName(FingerResultHolder.getValue("ENTERPRISE_NAME"));
		result.setList(FingerResultHolder.getValue("ENTERPRISE_SEAL_LIST"));
		return result;
	}
}
