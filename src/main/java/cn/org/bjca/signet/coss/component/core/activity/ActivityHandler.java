/*
 * Turns message codes posted for SignetCossApiActivity into calls on that activity, and runs them
 * on the main looper. Most codes map to a single activity method. The cancel and error codes
 * instead record ERR_CODE and ERR_MSG in FingerResultHolder.resultMap, fire the static
 * SignetCossApiActivity.callback and finish the activity.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.SignetDialogUtils;

/**
 * 功能详述：SignetCossApiActivity 主线程消息处理，异步任务通过 SignetUtils.sendMessage 上报
 */
class ActivityHandler extends Handler {
	private final SignetCossApiActivity activity;

	ActivityHandler(SignetCossApiActivity activity) {
		// Binding to the main looper lets worker threads post here while handleMessage still
		// touches views on the main thread.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Codes not listed here match no case and are ignored.
		switch (msg.what) {
			case 2029:
			case 2030: {
				activity.showCertStatusDialog(msg.what);
			}
			break;
			case 2110: {
				activity.reqCode = activity.baseReqCode;
				activity.dispatchMainCode();
			}
			break;
			case 2115: {
				finishWith("0x11000001", "用户取消");
			}
			break;
			case 2119: {
				activity.startPinTask((String) msg.obj);
			}
			break;
			case 2100: {
				SignetException e = (SignetException) msg.obj;
				finishWith(e.getErrCode(), e.getErrMsg());
			}
			break;
			case 2101: {
				activity.checkPrivacyAndStart();
			}
			break;
			case 2102: {
				activity.dispatchMainCode();
			}
			break;
			case 2103: {
				activity.prepareSignPin();
			}
			break;
			case 2104: {
				activity.onSignSuccess();
			}
			break;
			case 2105: {
				// String.valueOf keeps a missing USER_PIN from throwing. A null value becomes
				// "null", whose length is 4, so the page is shown. A stored "123456" has length 6
				// and starts the key task.
				if (String.valueOf(FingerResultHolder.resultMap.get("USER_PIN")).length() == 6) {
					activity.startKeyTask();
				} else {
					activity.showPage();
				}
			}
			break;
			case 2106: {
				activity.dispatchSignCode();
			}
			break;
			case 2107: {
				activity.startBatchSign();
			}
			break;
			case 2108: {
				activity.handleOcrOrOldUser();
			}
			break;
			case 2109: {
				activity.checkCertAndStart();
			}
			break;
			case 2111: {
				activity.onCertNotGenerated();
			}
			break;
			case 2112: {
				activity.startSealFlow();
			}
			break;
			case 2113: {
				SignetDialogUtils.showFingerDialog(activity, this, activity.msspId);
			}
			break;
		}
	}

	private void finishWith(String errCode, String errMsg) {
		// Returns early once the activity is finishing, so a later error or cancel does not report
		// a second result.
		if (activity.isFinishing()) {
			return;
		}
		FingerResultHolder.resultMap.put("ERR_CODE", errCode);
		FingerResultHolder.resultMap.put("ERR_MSG", errMsg);
		SignetCossApiActivity.callback.onSignetResult();
		activity.finish();
	}
}
