/*
 * Requests a handwritten signature image by signImgId, using an access token. It has no base
 * class, its version defaults to "1.0" rather than "2.0", and it fills in transId itself when it
 * is constructed.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.utils.InputChecker;

/**
 * <pre>
 * <b>功能名：</b>GetSignImageRequest.java 
 * <b>描述：</b>获得手签image 请求
 * </pre>
 */
public class GetSignImageRequest {

	private String accessToken; // 访问凭证
	// 用户手签Id
	private String signImgId;
	// 版本号
	private String version = "1.0";
	// 操作流水号（必填）
	private String transId = InputChecker.encode(String.valueOf(System.currentTimeMillis()).getBytes());

	public String getAccessToken() {
		return accessToken;
	}

	public String getSignImgId() {
		return signImgId;
	}

	/**
	 * transId is computed once per instance from the current time in milliseconds, passed through
	 * InputChecker.encode. It therefore reflects when the object was built, not when it is sent;
	 * setTransId replaces it.
	 */
	public String getTransId() {
		return transId;
	}

	public String getVersion() {
		return version;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setSignImgId(String signImgId) {
		this.signImgId = signImgId;
	}

	public void setTransId(String transId) {
		this.transId = transId;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
