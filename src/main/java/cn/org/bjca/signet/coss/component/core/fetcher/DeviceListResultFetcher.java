/*
 * Singleton that builds a BindDeviceListResult from the shared FingerResultHolder map: the error
 * code and message plus the DEVICE_LIST and USER_MOBILE entries, each null when absent.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.BindDeviceListResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class DeviceListResultFetcher {

	private static final DeviceListResultFetcher instance = new DeviceListResultFetcher();

	public static DeviceListResultFetcher getInstance() {
		return instance;
	}

	public BindDeviceListResult getResult() {
		BindDeviceListResult result = FingerResultHolder.fill(new BindDeviceListResult());
		result.setList(FingerResultHolder.getValue("DEVICE_LIST"));
		result.setMobile(FingerResultHolder.getValue("USER_MOBILE"));
		return result;
	}
}
