/*
 * Checks one user's state. run creates an anonymous CheckStateCallBack from the context and user
 * id, then calls jump(). Its onCheckKeyStateResult hook converts the core UserStateResult with
 * TransResultFactory and reports it through onGetUserState on the caller's
 * CossGetUserStateCallBack.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.UserStateResult;
import cn.org.bjca.signet.coss.component.core.callback.CheckStateCallBack;
import cn.org.bjca.signet.coss.interfaces.CossGetUserStateCallBack;

public class GetUserStateTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private CossGetUserStateCallBack callBack;

	public GetUserStateTask(SignetCossApiCore signetCossApiCore, Context context, String userId, CossGetUserStateCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new CheckStateCallBack(context, userId) {
			@Override
			public void onCheckKeyStateResult(UserStateResult result) {
				callBack.onGetUserState(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
