/*
 * Loads the bundled setPin.html asset into the activity's webView field each time it is run.
 */
package cn.org.bjca.signet.coss.component.core.activity;

/**
 * 功能详述：加载设置PIN码页面
 */
class PageLoadRunnable implements Runnable {
	private final SignetCossApiActivity activity;

	PageLoadRunnable(SignetCossApiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.webView.loadUrl("file:///android_asset/CossPages/setPin.html");
	}
}
