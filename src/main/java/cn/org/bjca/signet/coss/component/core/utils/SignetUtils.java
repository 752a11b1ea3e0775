/*
 * Helpers that post results to an Android Handler, configure a WebView and pass page requests to a
 * JsBridge. setupWebView routes SSL errors to handleSslError, which therefore decides each
 * certificate failure for views set up here.
 */
package cn.org.bjca.signet.coss.component.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.org.bjca.signet.coss.component.core.bridge.JsBridge;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;

/**
 * 功能详述：消息发送、WebView 设置与页面请求转发
 */
public class SignetUtils {

	public static void sendMessage(int what, Object obj, Handler handler) {
		// obtain takes a pooled Message with target, what and obj filled in, and sendToTarget
		// queues it, so the handler runs it later on its own looper thread.
		Message.obtain(handler, what, obj).sendToTarget();
	}

	public static void sendException(SignetException e, Handler handler) {
		// Exceptions always go out under what 2100, which lets the handler separate them from
		// other results.
		sendMessage(2100, e, handler);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public static void setupWebView(WebView webView, final Activity activity) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				handleSslError(activity, view, handler, error);
			}
		});
	}

	public static void handleJsRequest(JsBridge jsBridge, String action, String json) {
		jsBridge.handle(action, json);
	}

	public static void handleSslError(Activity activity, WebView webView, SslErrorHandler handler, SslError error) {
		// Each SSL error stops the load; the activity, view and error are not read.
		handler.cancel();
	}
}
