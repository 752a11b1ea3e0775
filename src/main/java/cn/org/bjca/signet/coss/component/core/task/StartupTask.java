/*
 * Registers the user with an activation code and records the identity the server returns. run
 * sends the app id and BUNDLE_KEY_ACTIVE_CODE to regWithAuthCode. It passes the response and the
 * optional BUNDLE_KEY_GEN_CERT_PIN to onRegistered and posts 2105, or forwards a SignetException.
 * onRegistered is static and fills the result map. It also saves CURRENT_MSSP_ID and ACCESS_TOKEN,
 * which SignTask and WaitingTask later read.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.protocols.RegWithUserAccountResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.InputChecker;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.protocol.CossRegwithAuthCodeRequest;

/**
 * 功能详述：授权码（用户ID）注册
 */
public class StartupTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;

	public StartupTask(Context context, Handler handler, Bundle extras) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
	}

	@Override
	public void run() {
		try {
			CossRegwithAuthCodeRequest request = new CossRegwithAuthCodeRequest();
			request.setAppId(SignetCossApiCore.getInstance().getAppId());
			request.setAuthCode(extras.getString("BUNDLE_KEY_ACTIVE_CODE"));
			onRegistered(context, HttpUtils.post("regWithAuthCode", request, RegWithUserAccountResponse.class),
					extras.getString("BUNDLE_KEY_GEN_CERT_PIN"));
			SignetUtils.sendMessage(2105, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}

	// 服务端已识别用户：记录用户、令牌及接口传入的PIN码
	static void onRegistered(Context context, RegWithUserAccountResponse response, String pin) {
		FingerResultHolder.resultMap.put("USER_MSSPID", response.getUserId());
		FingerResultHolder.resultMap.put("USER_NAME", response.getName());
		FingerResultHolder.resultMap.put("USER_MOBILE", response.getMobile());
		// A null or empty PIN gives ReqCert; anything else gives ReqCertWithPin and is kept in
		// USER_PIN. Without a PIN, a USER_PIN entry left in the map from earlier stays there.
		FingerResultHolder.resultMap.put("REQ_CERT_TYPE", InputChecker.isEmpty(pin) ? "ReqCert" : "ReqCertWithPin");
		if (!InputChecker.isEmpty(pin)) {
			FingerResultHolder.resultMap.put("USER_PIN", pin);
		}
		// The user id becomes the current MSSP id for every later task, and both writes commit
		// before returning.
		ConfigUtils.putValue(context, "CURRENT_MSSP_ID", response.getUserId());
		ConfigUtils.putValue(context, "ACCESS_TOKEN", response.getAccessToken());
	}
}
