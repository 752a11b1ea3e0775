/*
 * Dispatches actions from the local web page to native steps. A PIN is validated and stored in the
 * shared result map, identity details start a background AuthTask, and cancel posts a message to
 * the handler. The shared FingerResultHolder.resultMap links the calls: checkUserInfo reads the
 * USER_PIN saved by an earlier setPin, plus an AUTH_CODE put there elsewhere. Errors go back to
 * the page by running a script in the WebView on its own thread.
 */
package cn.org.bjca.signet.coss.component.core.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import cn.org.bjca.signet.coss.component.core.callback.SignetBaseCallBack;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.task.AuthTask;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：本地页面 window.coss.cossrequest 请求的处理
 */
public class JsBridge {
	private final Activity activity;
	private final WebView webView;
	private final Handler handler;

	public JsBridge(Activity activity, WebView webView, SignetBaseCallBack callback, Handler handler) {
		this.activity = activity;
		this.webView = webView;
		this.handler = handler;
	}

	/**
	 * Parses the payload once for every branch. An action not listed matches no case and does
	 * nothing.
	 */
	public void handle(String action, String jsonStr) {
		JsonObject json = BeanJsonUtils.fromJson(jsonStr, JsonObject.class);
		switch (action) {
			case "setPin": {// 设置PIN码页面：两次输入的6位PIN码
				String pin = json.get("pin").getAsString();
				// Accepts exactly six digits that also equal confirmPin. For example, "123456"
				// with "123456" passes, while "12345" or a mismatch shows the page error and
				// stores nothing.
				if (!pin.matches("\\d{6}") || !pin.equals(json.get("confirmPin").getAsString())) {
					showError("两次输入的PIN码不一致或不是6位数字");
					return;
				}
				FingerResultHolder.resultMap.put("USER_PIN", pin);
				SignetUtils.sendMessage(2105, null, handler);
			}
			break;
			case "checkUserInfo": {// 身份信息页面：姓名、证件号码
				Bundle extras = new Bundle();
				extras.putString("BUNDLE_KEY_USER_NAME", json.get("name").getAsString());
				extras.putString("BUNDLE_KEY_USER_CARDNUMBER", json.get("idCardNumber").getAsString());
				extras.putString("BUNDLE_KEY_CARD_TYPE", json.get("idCardType").getAsString());
				// Both values are read from the shared map and are null if no earlier step put
				// them there. The casts expect strings.
				extras.putString("BUNDLE_KEY_ACTIVE_CODE", (String) FingerResultHolder.resultMap.get("AUTH_CODE"));
				extras.putString("BUNDLE_KEY_GEN_CERT_PIN", (String) FingerResultHolder.resultMap.get("USER_PIN"));
				// AuthTask runs off the calling thread and reports back through the same handler.
				new Thread(new AuthTask(activity, handler, extras)).start();
			}
			break;
			case "cancel": {
				SignetUtils.sendMessage(2115, null, handler);
			}
			break;
		}
	}

	private void showError(final String msg) {
		// WebView calls belong on the view's thread, so the script is posted rather than loaded
		// directly from the caller's thread.
		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:showError('" + msg + "')");
			}
		});
	}
}
