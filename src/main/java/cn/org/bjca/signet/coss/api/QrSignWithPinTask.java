/*
 * Signs for one user with a PIN and a SignWithPinType given up front, but no sign job id. run
 * passes the context, user id, PIN and type to the four-argument SignDataCallBack constructor and
 * calls jump(). The SignDataResult that arrives in onSignDataResult is converted by
 * TransResultFactory and delivered through onCossSign, the same listener method QrSignTask uses.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.coss.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.coss.component.core.enums.SignWithPinType;
import cn.org.bjca.signet.coss.interfaces.CossSignCallBack;

public class QrSignWithPinTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private String pin;
	private SignWithPinType signWithPinType;
	private CossSignCallBack callBack;

	public QrSignWithPinTask(SignetCossApiCore signetCossApiCore, Context context, String userId, String pin, SignWithPinType signWithPinType, CossSignCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.pin = pin;
		this.signWithPinType = signWithPinType;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new SignDataCallBack(context, userId, pin, signWithPinType) {
			@Override
			public void onSignDataResult(SignDataResult result) {
				callBack.onCossSign(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
