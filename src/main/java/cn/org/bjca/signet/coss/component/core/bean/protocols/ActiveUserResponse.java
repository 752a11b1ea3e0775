/*
 * Adds one string map with the user activation result to MsspResponseBase; the map is null until
 * setUserActiveResult stores one.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

/**
 * 激活用户响应
 */
public class ActiveUserResponse extends MsspResponseBase{

	private Map<String,String> userActiveResult;

	public Map<String, String> getUserActiveResult() {
		return userActiveResult;
	}

	public void setUserActiveResult(Map<String, String> userActiveResult) {
		this.userActiveResult = userActiveResult;
	}
	
}
