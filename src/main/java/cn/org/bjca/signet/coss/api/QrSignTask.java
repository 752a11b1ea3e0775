/*
 * Signs for one user with neither a sign job id nor a PIN supplied up front. run builds an
 * anonymous SignDataCallBack from the context and user id only, then calls jump().
 * onSignDataResult converts the SignDataResult through TransResultFactory and reports it via
 * onCossSign. SignTask uses the same callback class with a job id added.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.coss.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.coss.interfaces.CossSignCallBack;

public class QrSignTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private CossSignCallBack callBack;

	public QrSignTask(SignetCossApiCore signetCossApiCore, Context context, String userId, CossSignCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new SignDataCallBack(context, userId) {
			@Override
			public void onSignDataResult(SignDataResult result) {
				callBack.onCossSign(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
