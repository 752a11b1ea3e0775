package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

public class BatchSignTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final ArrayList<String> batchList;

	public BatchSignTask(Context context, Handler handler, ArrayList<String> batchList) {
		this.context = context;
		this.handler = handler;
		this.batchList = batchList;
	}

	@Override
	public void run() {
	}
}
