/*
 * Sets the automatic signing time for one user. run hands the context, user id and autoSignTime to
 * an anonymous SetAutoSignTimeCallBack and calls jump(). onSetAutoSignTime receives a plain
 * SignetBaseResult, which TransResultFactory converts before it reaches
 * onCossSetAutoSignTimeResult.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.callback.SetAutoSignTimeCallBack;
import cn.org.bjca.signet.coss.interfaces.CossSetAutoSignTimeCallBack;

public class SetAutoSignTimeTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	/**
	 * Passed through unchecked, so zero or negative values reach the callback as given.
	 */
	private int autoSignTime;
	private CossSetAutoSignTimeCallBack callBack;

	public SetAutoSignTimeTask(SignetCossApiCore signetCossApiCore, Context context, String userId, int autoSignTime, CossSetAutoSignTimeCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.autoSignTime = autoSignTime;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new SetAutoSignTimeCallBack(context, userId, autoSignTime) {
			@Override
			public void onSetAutoSignTime(SignetBaseResult result) {
				callBack.onCossSetAutoSignTimeResult(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
