/*
 * A main-looper handler that turns a live check message into either an error or a set of success
 * entries in FingerResultHolder.resultMap, then notifies the activity's handler.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：活体检测插件结果：成功返回最佳人脸图像，失败返回插件的错误信息
 */
class LiveCheckHandler extends Handler {
	final SignetCossApiActivity activity;

	LiveCheckHandler(SignetCossApiActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any nonzero what counts as a failure, and obj is then used as the error message text.
		if (msg.what != 0) {
			SignetUtils.sendException(new SignetException("0x14200013", (String) msg.obj), activity.handler);
			return;
		}
		// The map is filled before 2104 is sent, so the receiver finds BEST_FACE and the success
		// code already present.
		FingerResultHolder.resultMap.put("BEST_FACE", msg.obj);
		FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
		FingerResultHolder.resultMap.put("ERR_MSG", "成功");
		SignetUtils.sendMessage(2104, null, activity.handler);
	}
}
