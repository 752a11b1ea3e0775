package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：仅自动登录（用户选择暂不更新即将到期的证书时）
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
		try {
			SignTask.login(context);
			SignetUtils.sendMessage(2102, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
