/*
 * Signs a single sign job for one user. run creates an anonymous SignDataCallBack from the
 * context, user id and signJobId, then calls jump(). Its onSignDataResult converts the
 * SignDataResult via TransResultFactory and reports it through onCossSign, the same listener
 * method the QR signing tasks use.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.coss.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.coss.interfaces.CossSignCallBack;

public class SignTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private String signJobId;
	private CossSignCallBack callBack;

	public SignTask(SignetCossApiCore signetCossApiCore, Context context, String userId, String signJobId, CossSignCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.signJobId = signJobId;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new SignDataCallBack(context, userId, signJobId) {
			@Override
			public void onSignDataResult(SignDataResult result) {
				callBack.onCossSign(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
