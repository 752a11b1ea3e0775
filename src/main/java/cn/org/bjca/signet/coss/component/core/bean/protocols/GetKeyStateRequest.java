/*
 * Holds an access token and an extension map for a key state query. Its version stays "2.0",
 * because no setter is declared for it, unlike the other requests here that have a version field.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

public class GetKeyStateRequest {
	// 生成的访问凭证
	private String accessToken;

	// 扩展字段
	private Map<String,String> extMap;
	
	private String version = "2.0";

	public String getAccessToken() {
		return accessToken;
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

	public void setExtMap(Map<String, String> extMap) {
		this.extMap = extMap;
	}
}
