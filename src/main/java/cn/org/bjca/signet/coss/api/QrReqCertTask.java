/*
 * Starts certificate enrollment with only a context and no user id. run creates an anonymous
 * RegisterCallBack from the context alone and calls jump(). Its onRegisterResult converts the
 * RegisterResult with TransResultFactory and forwards it to onCossReqCert.
 * ReqCertWithPinCheckInfoTask uses the same callback class but supplies more inputs.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.coss.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.coss.interfaces.CossReqCertCallBack;

public class QrReqCertTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private CossReqCertCallBack callBack;

	public QrReqCertTask(SignetCossApiCore signetCossApiCore, Context context, CossReqCertCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new RegisterCallBack(context) {
			@Override
			public void onRegisterResult(RegisterResult result) {
				callBack.onCossReqCert(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
