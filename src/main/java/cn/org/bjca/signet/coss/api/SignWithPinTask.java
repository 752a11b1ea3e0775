/*
 * Signs a given sign job for one user with a PIN supplied by the caller. run passes the context,
 * user id, signJobId and pin to an anonymous SignDataWithPinCallBack and calls jump(). The
 * SignDataPinResult delivered to onSignDataPinResult is converted by TransResultFactory and
 * forwarded through onCossSignPin. Both this constructor and the callback's constructor take the
 * job id before the PIN.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.coss.component.core.callback.SignDataWithPinCallBack;
import cn.org.bjca.signet.coss.interfaces.CossSignPinCallBack;

public class SignWithPinTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private String signJobId;
	private String pin;
	private CossSignPinCallBack callBack;

	public SignWithPinTask(SignetCossApiCore signetCossApiCore, Context context, String userId, String signJobId, String pin, CossSignPinCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.signJobId = signJobId;
		this.pin = pin;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new SignDataWithPinCallBack(context, userId, signJobId, pin) {
			@Override
			public void onSignDataPinResult(SignDataPinResult result) {
				callBack.onCossSignPin(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
