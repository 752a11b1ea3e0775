package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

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
	}
}
