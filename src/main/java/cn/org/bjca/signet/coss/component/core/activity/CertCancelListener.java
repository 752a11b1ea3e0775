package cn.org.bjca.signet.coss.component.core.activity;

import android.content.DialogInterface;

class CertCancelListener implements DialogInterface.OnClickListener {
	private final SignetCossApiActivity activity;
	private final int code;

	CertCancelListener(SignetCossApiActivity activity, int code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
