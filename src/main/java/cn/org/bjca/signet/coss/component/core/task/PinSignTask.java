package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

public class PinSignTask implements Runnable {
	private final Context context;
	private final String pin;
	private final Handler handler;
	private final int baseReqCode;

	public PinSignTask(Context context, String pin, Handler handler, int baseReqCode) {
		this.context = context;
		this.pin = pin;
		this.handler = handler;
		this.baseReqCode = baseReqCode;
	}

	@Override
	public void run() {
	}
}
