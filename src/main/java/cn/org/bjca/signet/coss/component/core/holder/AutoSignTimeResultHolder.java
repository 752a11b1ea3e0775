/*
 * Singleton whose getResult returns a SignetBaseResult holding only the error code and message
 * currently in FingerResultHolder.resultMap.
 */
package cn.org.bjca.signet.coss.component.core.holder;

import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;

public class AutoSignTimeResultHolder {

	private static final AutoSignTimeResultHolder instance = new AutoSignTimeResultHolder();

	public static AutoSignTimeResultHolder getInstance() {
		return instance;
	}

	public SignetBaseResult getResult() {
		return FingerResultHolder.fill(new SignetBaseResult());
	}
}
