/*
 * Queries the sign task list for one user, using the given SignListInfo parameters. run constructs
 * an anonymous GetSignTaskListCallBack with the context, user id and signListInfo, then calls
 * jump(). The result arrives through onGetSignTaskList, is converted by TransResultFactory and is
 * forwarded to onGetSignatureTaskList on the caller's callback.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.params.SignListInfo;
import cn.org.bjca.signet.coss.component.core.bean.results.GetSignListResult;
import cn.org.bjca.signet.coss.component.core.callback.GetSignTaskListCallBack;
import cn.org.bjca.signet.coss.interfaces.CossGetSignatureTaskListCallBack;

public class GetSignListTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	/**
	 * Stored by reference, so edits the caller makes before run executes are what the request
	 * sees.
	 */
	private SignListInfo signListInfo;
	private CossGetSignatureTaskListCallBack callBack;

	public GetSignListTask(SignetCossApiCore signetCossApiCore, Context context, String userId, SignListInfo signListInfo, CossGetSignatureTaskListCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.signListInfo = signListInfo;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new GetSignTaskListCallBack(context, userId, signListInfo) {
			@Override
			public void onGetSignTaskList(GetSignListResult result) {
				callBack.onGetSignatureTaskList(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
