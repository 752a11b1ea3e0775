/*
 * Retrieves a signature picture, identified by picId, for one user. run passes the context, user
 * id and picId to an anonymous GetSignPicCallBack and calls jump(). The callback's onGetSignPic
 * converts the core GetSignPicResult via TransResultFactory and delivers it to
 * onCossGetSignPicResult on the caller's callback.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.GetSignPicResult;
import cn.org.bjca.signet.coss.component.core.callback.GetSignPicCallBack;
import cn.org.bjca.signet.coss.interfaces.CossGetSignPicCallBack;

public class GetSignPicTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private String picId;
	private CossGetSignPicCallBack callBack;

	public GetSignPicTask(SignetCossApiCore signetCossApiCore, Context context, String userId, String picId, CossGetSignPicCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.picId = picId;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new GetSignPicCallBack(context, userId, picId) {
			@Override
			public void onGetSignPic(GetSignPicResult result) {
				callBack.onCossGetSignPicResult(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
