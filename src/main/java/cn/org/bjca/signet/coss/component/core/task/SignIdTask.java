package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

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
	}
}
