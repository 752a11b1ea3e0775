/*
 * Process-wide static maps through which tasks hand data to result builders. A task writes entries
 * such as ERR_CODE, and a builder later reads them with getValue and fill. This class does not
 * clear the maps, so an entry from an earlier operation stays visible until it is overwritten.
 */
package cn.org.bjca.signet.coss.component.core.holder;

import cn.org.bjca.signet.coss.bean.CossResultBase;
import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;

import java.util.HashMap;

/**
 * 功能详述：一次操作的共享数据，由任务写入、由回调读出
 */
public class FingerResultHolder {

	// 操作结果："ERR_CODE"、"ERR_MSG"、"USER_PIN"…
	public static HashMap<String, Object> resultMap = new HashMap<String, Object>();

	// 服务端响应的JSON："TEMP_SIGNINIT_RESULT"…
	public static HashMap<String, String> tempResults = new HashMap<String, String>();

	// 回调传入、不经Bundle传递的参数："SIGN_DATA_LIST"…
	public static HashMap<String, Object> paramMap = new HashMap<String, Object>();

	// 证件识别信息："USER_NAME"、"USER_ID_CARD_NUMBER"…
	public static HashMap<String, String> infoMap = new HashMap<String, String>();

	public static SignetBaseResult getSetFingerResult() {
		return fill(new SignetBaseResult());
	}

	// 结果表中key对应的值，无此key时为null
	@SuppressWarnings("unchecked")
	public static <T> T getValue(String key) {
		// The cast is unchecked and erased, so a stored value of the wrong type fails only where
		// the caller assigns it. For example, a String passed to an Integer setter throws
		// ClassCastException at that point.
		return (T) resultMap.get(key);
	}

	public static <T extends SignetBaseResult> T fill(T result) {
		result.setErrCode(getValue("ERR_CODE"));
		result.setErrMsg(getValue("ERR_MSG"));
		return result;
	}

	/**
	 * Overload for CossResultBase results. The compiler picks between the two fill methods by the
	 * argument's static type.
	 */
	public static <T extends CossResultBase> T fill(T result) {
		result.setErrCode(getValue("ERR_CODE"));
		result.setErrMsg(getValue("ERR_MSG"));
		return result;
	}
}
