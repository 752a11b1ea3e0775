package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

public class SignTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final int baseReqCode;

	public SignTask(Context context, Handler handler, int baseReqCode) {
		this.context = context;
		this.handler = handler;
		this.baseReqCode = baseReqCode;
	}

	@Override
	public void run() {
	}
}
