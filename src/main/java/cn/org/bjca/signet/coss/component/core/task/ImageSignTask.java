package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

public class ImageSignTask implements Runnable {
	private final Context context;
	private final int autoSignTime;
	private final Handler handler;

	public ImageSignTask(Context context, int autoSignTime, Handler handler) {
		this.context = context;
		this.autoSignTime = autoSignTime;
		this.handler = handler;
	}

	@Override
	public void run() {
	}
}
