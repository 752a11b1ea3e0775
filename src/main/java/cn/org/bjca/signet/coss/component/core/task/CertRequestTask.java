/*
 * Routes on REQ_CODE in FingerResultHolder.resultMap. Codes 4003, 4004 and 4006 only log in
 * through SignTask.login and then post 2102. Any other code is handed to a new SignTask, which
 * runs on the current thread.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：签名列表等（4003/4004/4006）仅自动登录；用户选择暂不更新即将到期的证书后，其他操作仍检查已过期证书与主动更新
 */
public class CertRequestTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public CertRequestTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Going through String.valueOf lets the value be stored under REQ_CODE either as an
		// Integer or as a String.
		int reqCode = Integer.parseInt(String.valueOf(FingerResultHolder.resultMap.get("REQ_CODE")));
		if (reqCode != 4003 && reqCode != 4004 && reqCode != 4006) {
			new SignTask(context, handler, reqCode).run();
			return;
		}
		try {
			SignTask.login(context);
			SignetUtils.sendMessage(2102, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
