/*
 * Base result carrying an error code and message. FingerResultHolder.fill copies both from the
 * shared result map into any subclass.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

public class SignetBaseResult {
	/** 错误码 **/
	private String errCode;
	/** 错误信息 **/
	private String errMsg;

	public String getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

}
