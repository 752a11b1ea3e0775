/*
 * A handler bound to the main looper that shows the PIN keyboard for any message it receives,
 * ignoring the message's what and obj.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.org.bjca.signet.coss.component.core.keyboard.KeyboardConstants;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetDialogUtils;

/**
 * 功能详述：离线签名：界面就绪后弹出PIN码键盘
 */
class DelayedStartHandler extends Handler {
	final SignetCossApiActivity activity;

	DelayedStartHandler(SignetCossApiActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The second argument is true unless the KEYBOARD_RESET_SHOW config value equals
		// RESET_SHOW_VALUE, compared without regard to case.
		SignetDialogUtils.showPinKeyboard(activity, !ConfigUtils.getValue(activity, "KEYBOARD_RESET_SHOW")
				.equalsIgnoreCase(KeyboardConstants.RESET_SHOW_VALUE), activity.handler);
	}
}
