package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

public class CertSelectTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;

	public CertSelectTask(Context context, Handler handler, Bundle extras) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
	}

	@Override
	public void run() {
	}
}
