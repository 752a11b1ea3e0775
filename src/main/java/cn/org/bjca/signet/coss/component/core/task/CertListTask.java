package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

public class CertListTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public CertListTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
	}
}
