package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;

class QrHandler extends Handler {
	final SignetCossApiActivity activity;

	QrHandler(SignetCossApiActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}
