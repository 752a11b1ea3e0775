/*
 * Asks for application configuration by appId, with an extension map and a version that each new
 * instance sets to "2.0". It has no base class, so these three fields are its whole content.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

public class GetAppConfigRequest {

	/** 应用编号 */
	private String appId;
	/** 扩展字段 */
	private Map<String, String> extMap;
	// 版本信息
	private String version = "2.0";
	
	public String getAppId() {
		return appId;
	}

	public Map<String, String> getExtMap() {
		return extMap;
	}

	public String getVersion() {
		return version;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setExtMap(Map<String, String> extMap) {
		this.extMap = extMap;
	}

	public void setVersion(String version) {
		this.version = version;
	}

}
