/*
 * Fills FingerResultHolder.infoMap, which later steps read, from the Map<String, String> in
 * msg.obj. It then either posts 2104 to the activity's handler with a success code, or loads the
 * confirmation page under a ConfirmIdWebViewClient. Any nonzero msg.what is reported as a
 * SignetException instead.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;

import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：证件识别插件结果：1015 返回识别信息，1012 显示确认页面后按识别信息注册
 */
class CossPageHost extends Handler {
	final SignetCossApiActivity activity;

	CossPageHost(SignetCossApiActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		// The map is cleared first so that a failed recognition leaves no fields behind from an
		// earlier one.
		FingerResultHolder.infoMap.clear();
		if (msg.what != 0) {
			SignetUtils.sendException(new SignetException("0x14200012", "证件识别失败"), activity.handler);
			return;
		}
		FingerResultHolder.infoMap.putAll((Map<String, String>) msg.obj);
		if (activity.reqCode == 1015) {
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, activity.handler);
			return;
		}
		// 证件号码中的出生日期与识别的出生日期一致，确认页面方可确认
		String cardNumber = String.valueOf(FingerResultHolder.infoMap.get("USER_ID_CARD_NUMBER"));
		String birthday = String.valueOf(FingerResultHolder.infoMap.get("USER_BIRTHDAY"));
		// Example: card 110101199001011234 with birthday 19900101 gives indexOf 6 and lastIndexOf
		// 6. A missing key becomes "null", which gives -1 for both when the card number lacks it.
		activity.webView.setWebViewClient(
				new ConfirmIdWebViewClient(this, cardNumber.indexOf(birthday), cardNumber.lastIndexOf(birthday)));
		activity.webView.loadUrl("file:///android_asset/CossPages/confirmID.html");
	}
}
