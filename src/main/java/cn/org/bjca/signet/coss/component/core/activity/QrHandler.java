/*
 * A main-looper handler that checks a scanned QR payload against the activity's current request
 * and routes it to either registration or signing.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonParseException;

import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.task.StartupTask;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.params.CossQRContent;

/**
 * 功能详述：扫码插件结果：注册二维码继续注册，签名二维码继续签名
 */
class QrHandler extends Handler {
	final SignetCossApiActivity activity;

	QrHandler(SignetCossApiActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 0) {
			SignetUtils.sendException(new SignetException("0x14200010", "扫码失败"), activity.handler);
			return;
		}
		// Only reqCode 1003 or 1004 marks a registration scan; every other code expects a signing
		// payload.
		boolean register = activity.reqCode == 1003 || activity.reqCode == 1004;
		CossQRContent content = null;
		try {
			content = BeanJsonUtils.fromJson((String) msg.obj, CossQRContent.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
		// The payload's o field must equal reg for registration and sign otherwise.
		if (content == null || !(register ? "reg" : "sign").equals(content.getO())) {
			SignetUtils.sendException(new SignetException("0x14200011", "二维码类型不符"), activity.handler);
			return;
		}
		if (register) {
			activity.extras.putString("BUNDLE_KEY_ACTIVE_CODE", content.getId());
			// Runs StartupTask on a new thread stored in the shared static workThread field.
			SignetCossApiActivity.workThread = new Thread(new StartupTask(activity, activity.handler, activity.extras));
			SignetCossApiActivity.workThread.start();
		} else {
			// For example, reqCode 1008 becomes 3001 and any other signing code becomes 3003. The
			// sign id is stored in extras before dispatchMainCode reads the activity state.
			activity.reqCode = activity.reqCode == 1008 ? 3001 : 3003;
			activity.extras.putString("BUNDLE_KEY_SIGN_ID", content.getId());
			activity.dispatchMainCode();
		}
	}
}
