package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.bean.params.SignListInfo;

public class SignListTask implements Runnable {
	private final Context context;
	private final SignListInfo signListInfo;
	private final Handler handler;

	public SignListTask(Context context, SignListInfo signListInfo, Handler handler) {
		this.context = context;
		this.signListInfo = signListInfo;
		this.handler = handler;
	}

	@Override
	public void run() {
	}
}
