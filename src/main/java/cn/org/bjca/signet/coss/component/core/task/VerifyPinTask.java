/*
 * Validates a PIN and then requests the offline certificate with it. The PIN goes to
 * PinSignWithPinTask.signItems, and the job id of the first returned entry is passed with the same
 * PIN to CertPrepareTask.reqOfflineCert. Success sets ERR_CODE/ERR_MSG and posts 2104, while any
 * SignetException from either step is forwarded instead.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：签署离线证书申请任务以验证PIN码，验证通过后申请离线证书
 */
public class VerifyPinTask implements Runnable {
	private final Context context;
	private final String pin;
	private final Handler handler;

	public VerifyPinTask(Context context, String pin, Handler handler) {
		this.context = context;
		this.pin = pin;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			CertPrepareTask.reqOfflineCert(context, pin,
					PinSignWithPinTask.signItems(context, pin).getSignDataInfos().get(0).getSignDataJobID());
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
