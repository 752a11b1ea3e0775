/*
 * Fetches the data for one signing job from the server, stores it in the shared result holders and
 * then notifies the caller's Handler. run either hands off to PinInputTask when baseReqCode is
 * 1009, or calls signInit and posts message 2103. A SignetException is forwarded through
 * SignetUtils.sendException instead. signInit is static so other tasks in the package can reuse
 * it, and it needs an ACCESS_TOKEN already stored by a login.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.protocol.CossSignInitRequest;
import cn.org.bjca.signet.coss.protocol.CossSignInitResponse;

/**
 * 功能详述：按签名任务ID获取待签数据
 */
public class SignIdTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final String signId;
	private final int baseReqCode;

	public SignIdTask(Context context, Handler handler, String signId, int baseReqCode) {
		this.context = context;
		this.handler = handler;
		this.signId = signId;
		this.baseReqCode = baseReqCode;
	}

	@Override
	public void run() {
		// PinInputTask runs synchronously on the current thread, and signId plays no part on this
		// path.
		if (baseReqCode == 1009) {// 登录未给任务ID：签署用户的待签任务
			new PinInputTask(context, handler).run();
			return;
		}
		try {
			signInit(context, signId);
			SignetUtils.sendMessage(2103, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}

	// 获取签名任务，保存为 TEMP_SIGNINIT_RESULT
	static CossSignInitResponse signInit(Context context, String signJobId) throws SignetException {
		CossSignInitRequest request = new CossSignInitRequest();
		// ConfigUtils.getValue returns "" for a key that was never stored, so a missing login
		// sends an empty token rather than null.
		request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
		request.setSignJobId(signJobId);
		// Both holders are written only after post returns, so a failed request leaves
		// TEMP_SIGNINIT_RESULT and SIGN_JOB_ID as they were.
		CossSignInitResponse response = HttpUtils.post("signInit", request, CossSignInitResponse.class);
		FingerResultHolder.tempResults.put("TEMP_SIGNINIT_RESULT", BeanJsonUtils.toJson(response));
		FingerResultHolder.resultMap.put("SIGN_JOB_ID", signJobId);
		return response;
	}
}
