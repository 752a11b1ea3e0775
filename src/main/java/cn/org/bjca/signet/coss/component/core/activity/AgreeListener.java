/*
 * Dismisses the dialog first, then calls dispatchByCode on the activity given at construction to
 * resume the pending request.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.content.DialogInterface;

/**
 * 功能详述：隐私协议“同意”，继续执行请求
 */
class AgreeListener implements DialogInterface.OnClickListener {
	private final SignetCossApiActivity activity;

	AgreeListener(SignetCossApiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.dispatchByCode();
	}
}
