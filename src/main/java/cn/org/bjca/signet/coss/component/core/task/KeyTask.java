package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

public class KeyTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public KeyTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
	}
}
