/*
 * Requests a certificate for a named user with a RegisterType and a PIN. run builds an anonymous
 * RegisterCallBack from the context, user id, registerType and pin, then calls jump(). The
 * RegisterResult that reaches onRegisterResult is converted by TransResultFactory and passed to
 * onCossReqCert. QrReqCertTask uses the context-only constructor instead, so here every
 * registration input comes from the caller.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.coss.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.coss.component.core.enums.RegisterType;
import cn.org.bjca.signet.coss.interfaces.CossReqCertCallBack;

public class ReqCertWithPinCheckInfoTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private RegisterType registerType;
	private String pin;
	private CossReqCertCallBack callBack;

	public ReqCertWithPinCheckInfoTask(SignetCossApiCore signetCossApiCore, Context context, String userId, RegisterType registerType, String pin, CossReqCertCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.registerType = registerType;
		this.pin = pin;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new RegisterCallBack(context, userId, registerType, pin) {
			@Override
			public void onRegisterResult(RegisterResult result) {
				callBack.onCossReqCert(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
