/*
 * Checked exception that carries an error code alongside the message. The one-argument form uses
 * the default code 0x11000000.
 */
package cn.org.bjca.signet.coss.component.core.exception;

/**
 * 功能详述：SDK内部异常，携带错误码与错误信息
 */
public class SignetException extends Exception {

	private String errCode;

	private String errMsg;

	public SignetException(String errMsg) {
		this("0x11000000", errMsg);
	}

	public SignetException(String errCode, String errMsg) {
		super(errMsg);
		this.errCode = errCode;
		// errMsg holds the same text passed to Exception, so getErrMsg and getMessage agree.
		this.errMsg = errMsg;
	}

	public String getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}
}
