package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

public class PinSignWithPinTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final String pin;

	public PinSignWithPinTask(Context context, Handler handler, String pin) {
		this.context = context;
		this.handler = handler;
		this.pin = pin;
	}

	@Override
	public void run() {
	}
}
