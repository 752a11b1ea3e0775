/*
 * A variant of SignBackPinTask that supplies a PIN and a SignWithPinType instead of a sign job id.
 * run calls the four-argument SignDataBackPinCallBack constructor with the context, user id, pin
 * and signWithPinType, then calls jump(). The SignDataPinResult that arrives in
 * onSignDataPinResult is converted by TransResultFactory and sent to onCossSignPin, the listener
 * method that SignBackPinTask and SignWithPinTask also use.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.coss.component.core.callback.SignDataBackPinCallBack;
import cn.org.bjca.signet.coss.component.core.enums.SignWithPinType;
import cn.org.bjca.signet.coss.interfaces.CossSignPinCallBack;

public class SignChallengePinBackPinTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private String pin;
	private SignWithPinType signWithPinType;
	private CossSignPinCallBack callBack;

	public SignChallengePinBackPinTask(SignetCossApiCore signetCossApiCore, Context context, String userId, String pin, SignWithPinType signWithPinType, CossSignPinCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.pin = pin;
		this.signWithPinType = signWithPinType;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new SignDataBackPinCallBack(context, userId, pin, signWithPinType) {
			@Override
			public void onSignDataPinResult(SignDataPinResult result) {
				callBack.onCossSignPin(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
