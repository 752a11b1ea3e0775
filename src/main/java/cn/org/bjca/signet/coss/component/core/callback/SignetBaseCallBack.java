/*
 * Base for the request callbacks: a subclass supplies the launch extras through getBundle and
 * handles the outcome in onSignetResult. jump builds an Intent for SignetCossApiActivity, stores
 * this callback in that activity's static callback field, and starts the activity from the saved
 * Context.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.activity.SignetCossApiActivity;

/**
 * 功能详述：Callback基类
 * 
 */
public abstract class SignetBaseCallBack {

	private Context context = null;

	private SignetBaseCallBack() {
	}

	/**
	 * Api sdk通过callback来管理Context
	 * 
	 * @param context
	 */
	public SignetBaseCallBack(Context context) {
		this.context = context;
	}

	/**
	 * 获取SignetCossApiActivity需要接收的数据
	 * @return bundle
	 */
	public abstract Bundle getBundle();

	/**
	 * 业务sdk callback 执行
	 */
	public abstract void onSignetResult();

	private Intent getIntent() {
		Intent intent = new Intent();
		intent.setClass(context, SignetCossApiActivity.class);
		Bundle bundle = getBundle();
		// The activity reaches the callback through this static field, so a later jump replaces
		// the earlier callback.
		SignetCossApiActivity.callback = this;
		intent.putExtras(bundle);

		return intent;
	}

	public final boolean jump() {

		// With a null Context nothing is started, but jump still returns true.
		if (context != null) {
			Intent intent = getIntent();
			context.startActivity(intent);
		}
		return true;
	}

}
