/*
 * Holds the parameters of a device activation request: an application id, device, enterprise and
 * user detail objects, a user type, an optional string map of extra fields and a version. It is a
 * plain mutable bean with no base class and no checks, so callers fill it through the setters and
 * read it back through the getters in any order.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.coss.component.core.bean.params.EnterpriseInfo;
import cn.org.bjca.signet.coss.component.core.bean.params.UserInfo;

import java.util.Map;

public class ActiveDeviceRequest {

	// 应用编号
	private String appId;
	// 设备信息
	private DeviceInfo deviceInfo;
	// 企业信息
	private EnterpriseInfo enterpriseInfo;
	// 扩展字段
	private Map<String,String> extMap;
	// 用户信息
	private UserInfo userInfo;
	// 用户类型
	private String userType;
	// 版本号
	private String version = "2.0";

	public String getAppId() {
		return appId;
	}

	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	public EnterpriseInfo getEnterpriseInfo() {
		return enterpriseInfo;
	}

	/**
	 * Returns the same map object that was given to setExtMap, not a copy, so later changes to
	 * that map show here; it is null until set.
	 */
	public Map<String, String> getExtMap() {
		return extMap;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public String getUserType() {
		return userType;
	}

	public String getVersion() {
		return version;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
		this.enterpriseInfo = enterpriseInfo;
	}

	public void setExtMap(Map<String, String> extMap) {
		this.extMap = extMap;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * Overrides the "2.0" that every new instance starts with; null is stored as given.
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	
	
	
}
