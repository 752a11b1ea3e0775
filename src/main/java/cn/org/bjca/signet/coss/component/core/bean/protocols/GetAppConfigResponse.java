/*
 * Adds one string, appConfig, to MsspResponseBase; it is null until setAppConfig stores the
 * configuration.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

public class GetAppConfigResponse extends MsspResponseBase {
	// appID 对应的配置信息的json字符串
	private String appConfig;

	public String getAppConfig() {
		return appConfig;
	}

	public void setAppConfig(String appConfig) {
		this.appConfig = appConfig;
	}
}
