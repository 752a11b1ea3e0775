/*
 * Carries the result of a device activation: an access token, an application policy, a mobile
 * number and an msspID. These sit alongside the error code, message, trace, version and extension
 * map inherited from MsspResponseBase, and each field stays null until its setter runs.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * 激活设备响应
 */
public class ActiveDeviceResponse extends MsspResponseBase{
	// 生成的访问凭证
		private String accessToken;
		//应用策略
		private String appPolicy;
		//手机号码
		private String mobile;
		//MSSP ID
		private String msspID;
		
		public String getAccessToken() {
			return accessToken;
		}
		public String getAppPolicy() {
			return appPolicy;
		}
		public String getMobile() {
			return mobile;
		}
		public String getMsspID() {
			return msspID;
		}
		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}
		public void setAppPolicy(String appPolicy) {
			this.appPolicy = appPolicy;
		}
		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
		public void setMsspID(String msspID) {
			this.msspID = msspID;
		}
		
}
