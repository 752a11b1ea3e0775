package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;

class DelayedStartHandler extends Handler {
	final SignetCossApiActivity activity;

	DelayedStartHandler(SignetCossApiActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}
