package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

public class AddSignDataTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;
	private final String pin;

	public AddSignDataTask(Context context, Handler handler, Bundle extras, String pin) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
		this.pin = pin;
	}

	@Override
	public void run() {
	}
}
