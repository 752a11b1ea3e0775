package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;

class CossPageHost extends Handler {
	final SignetCossApiActivity activity;

	CossPageHost(SignetCossApiActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}
