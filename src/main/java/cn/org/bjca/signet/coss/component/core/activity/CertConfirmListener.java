/*
 * On confirm, dismisses the dialog, switches the activity's reqCode to 4001 and only then calls
 * prepareSignPin, so that call observes the new code.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.content.DialogInterface;

/**
 * 功能详述：证书状态对话框“确定”：签署身份认证任务后更新证书
 */
class CertConfirmListener implements DialogInterface.OnClickListener {
	private final SignetCossApiActivity activity;

	CertConfirmListener(SignetCossApiActivity activity, int code) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.reqCode = 4001;
		activity.prepareSignPin();
	}
}
