/*
 * Singleton that builds a GetSignListResult from the shared FingerResultHolder map: the error
 * fields, the sign list, and five paging counts converted to int by getInt.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.GetSignListResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class GetSignListResultFetcher {

	private static final GetSignListResultFetcher instance = new GetSignListResultFetcher();

	public static GetSignListResultFetcher getInstance() {
		return instance;
	}

	public GetSignListResult getResult() {
		GetSignListResult result = FingerResultHolder.fill(new GetSignListResult());
		result.setSignList(FingerResultHolder.getValue("SIGN_LIST"));
		result.setTotalNum(getInt("TOTAL_NUM"));
		result.setTotalPage(getInt("TOTAL_PAGE"));
		result.setCurrentNum(getInt("CURRENT_NUM"));
		result.setPageNum(getInt("PAGE_NUM"));
		result.setPageSize(getInt("PAGE_SIZE"));
		return result;
	}

	// 数值可为String或Integer，无此key时为0
	private int getInt(String key) {
		Object value = FingerResultHolder.resultMap.get(key);
		// String.valueOf followed by parseInt accepts both the Integer 12 and the String "12". A
		// value such as "abc" throws NumberFormatException.
		return value == null ? 0 : Integer.parseInt(String.valueOf(value));
	}
}
