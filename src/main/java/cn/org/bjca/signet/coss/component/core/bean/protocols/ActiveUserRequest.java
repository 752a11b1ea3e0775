/*
 * Holds a user activation request: an access token, a map of certificate application parameters, a
 * background login PIN value, an extension map and a version. It has no base class, so it keeps
 * its own version field, and both maps are stored and returned as the same objects.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

/**
 * 激活用户请求
 */
public class ActiveUserRequest {
	
	/** 生成的访问凭证 */
	private String accessToken;
	/** 证书申请相关参数 */
	private Map<String, String> certParams;
	/** 后台登录密码 */
	private String encPin4Back;
	/** 扩展字段 */
	private Map<String, String> extMap;
	/**
	 * Starts at "2.0" for each new instance; setVersion replaces it.
	 */
	private String version = "2.0";
	
	public String getAccessToken() {
		return accessToken;
	}
	public Map<String, String> getCertParams() {
		return certParams;
	}
	public String getEncPin4Back() {
		return encPin4Back;
	}
	public Map<String, String> getExtMap() {
		return extMap;
	}
	public String getVersion() {
		return version;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	public void setCertParams(Map<String, String> certParams) {
		this.certParams = certParams;
	}
	public void setEncPin4Back(String encPin4Back) {
		this.encPin4Back = encPin4Back;
	}
	public void setExtMap(Map<String, String> extMap) {
		this.extMap = extMap;
	}
	public void setVersion(String version) {
		this.version = version;
	}

}
