/*
 * Wraps a single EnterpriseResultInfo in a SignetBaseResult.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

import cn.org.bjca.signet.coss.component.core.bean.params.EnterpriseResultInfo;

public class EnterpriseSealTotalInfo extends SignetBaseResult {

	/**
	 * Note the capital P in enterPriseResultInfo; the accessor names follow it, which matters for
	 * any property-name mapping.
	 */
	private EnterpriseResultInfo enterPriseResultInfo;

	public EnterpriseResultInfo getEnterPriseResultInfo() {
		return enterPriseResultInfo;
	}

	public void setEnterPriseResultInfo(EnterpriseResultInfo enterPriseResultInfo) {
		this.enterPriseResultInfo = enterPriseResultInfo;
	}

}
