/*
 * Fetches a certificate of the given CertType for one user. run wraps the captured context, user
 * id and certType in an anonymous GetCertCallBack and calls jump(). Its onGetCertResult hook
 * converts the core GetCertResult with TransResultFactory and hands it to onGetCert on the
 * caller's CossGetCertCallBack. run itself returns nothing.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.GetCertResult;
import cn.org.bjca.signet.coss.component.core.callback.GetCertCallBack;
import cn.org.bjca.signet.coss.component.core.enums.CertType;
import cn.org.bjca.signet.coss.interfaces.CossGetCertCallBack;

public class GetCertTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private CertType certType;
	private CossGetCertCallBack callBack;

	public GetCertTask(SignetCossApiCore signetCossApiCore, Context context, String userId, CertType certType, CossGetCertCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.certType = certType;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new GetCertCallBack(context, userId, certType) {
			@Override
			public void onGetCertResult(GetCertResult result) {
				callBack.onGetCert(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
