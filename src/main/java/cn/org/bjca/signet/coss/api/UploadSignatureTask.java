/*
 * Sets a user's signature image, with SetSignImgType selecting the variant. run gives the context,
 * user id and setSignImgType to an anonymous SetSignImageCallBack and calls jump(). Its
 * onSetSignImageResult converts the SignImageResult through TransResultFactory and delivers it
 * with onUploadSignatureImage.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.coss.component.core.callback.SetSignImageCallBack;
import cn.org.bjca.signet.coss.component.core.enums.SetSignImgType;
import cn.org.bjca.signet.coss.interfaces.CossUploadSignatureImageCallBack;

public class UploadSignatureTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	/**
	 * Stored unchecked; a null type is passed to the callback constructor as is.
	 */
	private SetSignImgType setSignImgType;
	private CossUploadSignatureImageCallBack callBack;

	public UploadSignatureTask(SignetCossApiCore signetCossApiCore, Context context, String userId, SetSignImgType setSignImgType, CossUploadSignatureImageCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.setSignImgType = setSignImgType;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new SetSignImageCallBack(context, userId, setSignImgType) {
			@Override
			public void onSetSignImageResult(SignImageResult result) {
				callBack.onUploadSignatureImage(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
