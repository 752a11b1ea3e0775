/*
 * Adds an access token to the request fields inherited from MsspRequestBase.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * <pre>
 * <b>功能名：</b>MsspRequestAuthBase.java 
 * <b>描述：</b>COSS服务-使用访问凭证的请求
 * </pre>
 */
public class MsspRequestAuthBase extends MsspRequestBase {

	//访问凭证
	private String accessToken;

	/**
	 * The no-argument form leaves the token null until setAccessToken is called.
	 */
	public MsspRequestAuthBase() {
	}

	public MsspRequestAuthBase(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
