/*
 * Applies a fingerprint operation, chosen by SetFingerOperType, for one user without a PIN. run
 * calls the three-argument SetFingerCallBack constructor with the context, user id and operType,
 * then calls jump(). onSetFingerResult converts the SignetBaseResult via TransResultFactory and
 * reports it through onSetFinger. SetFingerWithPinTask is the same flow with a PIN added.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.callback.SetFingerCallBack;
import cn.org.bjca.signet.coss.component.core.enums.SetFingerOperType;
import cn.org.bjca.signet.coss.interfaces.CossSetFingerCallBack;

public class SetFingerTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private SetFingerOperType operType;
	private CossSetFingerCallBack callBack;

	public SetFingerTask(SignetCossApiCore signetCossApiCore, Context context, String userId, SetFingerOperType operType, CossSetFingerCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.operType = operType;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new SetFingerCallBack(context, userId, operType) {
			@Override
			public void onSetFingerResult(SignetBaseResult result) {
				callBack.onSetFinger(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
