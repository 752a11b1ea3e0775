/*
 * Handles the cancel button of a dialog that was built with a code, branching on that code and on
 * the activity's baseReqCode.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.content.DialogInterface;

import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：证书状态对话框“取消”：已过期或主动更新则结束操作，即将到期则继续使用原证书
 */
class CertCancelListener implements DialogInterface.OnClickListener {
	private final SignetCossApiActivity activity;
	private final int code;

	CertCancelListener(SignetCossApiActivity activity, int code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Code 2029 or a baseReqCode of 2034 sends message 2115. Any other case removes the
		// temporary authentication result before sending 2110, so later steps no longer find it.
		if (code == 2029 || activity.baseReqCode == 2034) {
			SignetUtils.sendMessage(2115, null, activity.handler);
		} else {
			FingerResultHolder.tempResults.remove("TEMP_AUTHENTICATION_RESULT");
			SignetUtils.sendMessage(2110, null, activity.handler);
		}
	}
}
