package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

public class SignImageTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final String signImageId;

	public SignImageTask(Context context, Handler handler, String signImageId) {
		this.context = context;
		this.handler = handler;
		this.signImageId = signImageId;
	}

	@Override
	public void run() {
	}
}
