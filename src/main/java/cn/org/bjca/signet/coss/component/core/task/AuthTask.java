/*
 * Registers a user from the name, ID number, ID type and activation code in the Bundle, posting a
 * regWithUserInfo request for the app ID of the SignetCossApiCore singleton. The response and the
 * PIN from BUNDLE_KEY_GEN_CERT_PIN go to StartupTask.onRegistered. Afterwards, message 2105 goes
 * to the handler, or any SignetException is sent there instead.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.protocols.RegWithUserAccountResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.protocol.CossRegWithUserInfoRequest;

/**
 * 功能详述：姓名+证件号码注册（身份信息核验）
 */
public class AuthTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;

	public AuthTask(Context context, Handler handler, Bundle extras) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
	}

	@Override
	public void run() {
		try {
			CossRegWithUserInfoRequest request = new CossRegWithUserInfoRequest();
			request.setAppId(SignetCossApiCore.getInstance().getAppId());
			request.setUserName(extras.getString("BUNDLE_KEY_USER_NAME"));
			request.setIdNumber(extras.getString("BUNDLE_KEY_USER_CARDNUMBER"));
			request.setIdType(extras.getString("BUNDLE_KEY_CARD_TYPE"));
			request.setAuthCode(extras.getString("BUNDLE_KEY_ACTIVE_CODE"));
			// 2105 is sent only after onRegistered returns, so a SignetException thrown there
			// reports an error and no success message is sent.
			StartupTask.onRegistered(context, HttpUtils.post("regWithUserInfo", request, RegWithUserAccountResponse.class),
					extras.getString("BUNDLE_KEY_GEN_CERT_PIN"));
			SignetUtils.sendMessage(2105, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
