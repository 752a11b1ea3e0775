/*
 * Follows the same fingerprint operation flow as SetFingerTask, but with a PIN supplied. run
 * passes the context, user id, operType and pin to the four-argument SetFingerCallBack constructor
 * and calls jump(). The SignetBaseResult arrives in onSetFingerResult and is converted by
 * TransResultFactory. It reaches the caller through onSetFinger on the same CossSetFingerCallBack
 * type, so one listener can serve both tasks.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.callback.SetFingerCallBack;
import cn.org.bjca.signet.coss.component.core.enums.SetFingerOperType;
import cn.org.bjca.signet.coss.interfaces.CossSetFingerCallBack;

public class SetFingerWithPinTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private SetFingerOperType operType;
	private String pin;
	private CossSetFingerCallBack callBack;

	public SetFingerWithPinTask(SignetCossApiCore signetCossApiCore, Context context, String userId, SetFingerOperType operType, String pin, CossSetFingerCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.operType = operType;
		this.pin = pin;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new SetFingerCallBack(context, userId, operType, pin) {
			@Override
			public void onSetFingerResult(SignetBaseResult result) {
				callBack.onSetFinger(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
