/*
 * Holds an access token and a user PIN to verify, plus a version. Unlike the sibling requests,
 * version has no default and stays null until setVersion is called.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

public class PinVerifyRequest {
	// 生成的访问凭证
		private String accessToken;
		//用户的pin
		private String pin;
		
		private String version;

		public String getAccessToken() {
			return accessToken;
		}
		public String getPin() {
			return pin;
		}
		public String getVersion() {
			return version;
		}
		public void setAccessToken(String accessToken) {
			this.accessToken = accessToken;
		}
		public void setPin(String pin) {
			this.pin = pin;
		}
		public void setVersion(String version) {
			this.version = version;
		}
		
		
}
