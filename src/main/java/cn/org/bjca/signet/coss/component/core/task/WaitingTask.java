/*
 * Asks the server for the certificates issued to the current MSSP id and saves them through
 * KeyTask.saveCerts, then posts 2109. Unlike the other tasks, any SignetException from the request
 * or from saving is reduced to message 2111. The handler therefore receives no error code or
 * message describing the failure.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserReqCertResponse2;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.protocol.CossAskForCertRequest;

/**
 * 功能详述：证书申请未完成时，向服务端获取已签发的证书
 */
public class WaitingTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public WaitingTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		String msspId = ConfigUtils.getValue(context, "CURRENT_MSSP_ID");
		try {
			CossAskForCertRequest request = new CossAskForCertRequest();
			request.setAppId(SignetCossApiCore.getInstance().getAppId());
			request.setUserId(msspId);
			KeyTask.saveCerts(context, msspId, HttpUtils.post("askForCert", request, UserReqCertResponse2.class));
			SignetUtils.sendMessage(2109, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendMessage(2111, null, handler);
		}
	}
}
