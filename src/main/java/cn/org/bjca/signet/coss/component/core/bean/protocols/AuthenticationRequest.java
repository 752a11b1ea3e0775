/*
 * Holds the parameters of an authentication request from a device: application id and version,
 * device name, IMEI, a keyId, the issuing msspId, OS version and a transaction number. It extends
 * MsspRequestBase and adds only string fields with plain accessors. Every field stays null until
 * its setter runs.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * <pre>
 * 功能描述: 认证请求
 * </pre>
 */
public class AuthenticationRequest extends MsspRequestBase {

	//应用编号
	private String appId;
	//应用版本
	private String appVersion;
	//设备名
	private String deviceName;
	//设备生成的IMEI
	private String imei;
	private String keyId;
	//颁发证书的MSSPID
	private String msspId;
	//操作系统的版本号
	private String osVersion;
	//流水号
	private String transId;
	
	public String getAppId() {
		return appId;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public String getDeviceName() {
		return deviceName;
	}
	public String getImei() {
		return imei;
	}
	public String getKeyId() {
		return keyId;
	}
	public String getMsspId() {
		return msspId;
	}
	public String getOsVersion() {
		return osVersion;
	}
	public String getTransId() {
		return transId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}
	public void setMsspId(String msspId) {
		this.msspId = msspId;
	}
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	/**
	 * transId is not generated here, unlike in GetSignImageRequest; callers must set it or it
	 * stays null.
	 */
	public void setTransId(String transId) {
		this.transId = transId;
	}
   
}
