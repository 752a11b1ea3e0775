package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;

class SealPictureHandler extends Handler {
	final SignetCossApiActivity activity;

	SealPictureHandler(SignetCossApiActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}
