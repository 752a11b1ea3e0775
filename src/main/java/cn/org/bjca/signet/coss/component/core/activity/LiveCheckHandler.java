package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;

class LiveCheckHandler extends Handler {
	final SignetCossApiActivity activity;

	LiveCheckHandler(SignetCossApiActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}
