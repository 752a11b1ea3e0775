/*
 * Signs one sign job for a user and reports the outcome as a PIN result. run builds an anonymous
 * SignDataBackPinCallBack from the context, user id and signJobId, then calls jump().
 * onSignDataPinResult converts the SignDataPinResult with TransResultFactory and delivers it
 * through onCossSignPin on the caller's CossSignPinCallBack.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.coss.component.core.callback.SignDataBackPinCallBack;
import cn.org.bjca.signet.coss.interfaces.CossSignPinCallBack;

public class SignBackPinTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private String signJobId;
	private CossSignPinCallBack callBack;

	public SignBackPinTask(SignetCossApiCore signetCossApiCore, Context context, String userId, String signJobId, CossSignPinCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.signJobId = signJobId;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new SignDataBackPinCallBack(context, userId, signJobId) {
			@Override
			public void onSignDataPinResult(SignDataPinResult result) {
				callBack.onCossSignPin(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
