/*
 * Dismisses the dialog before calling onPrivacyRejected on the activity passed at construction;
 * the listener keeps no other state.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.content.DialogInterface;

/**
 * 功能详述：隐私协议“暂不”，结束请求
 */
class DeclineListener implements DialogInterface.OnClickListener {
	private final SignetCossApiActivity activity;

	DeclineListener(SignetCossApiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.onPrivacyRejected();
	}
}
