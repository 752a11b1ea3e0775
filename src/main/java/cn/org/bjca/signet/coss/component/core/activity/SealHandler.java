/*
 * A main-looper handler for a signature image result. On failure it forwards the result's own
 * error code and message. On success it uploads the image, saves it locally under the current mssp
 * id and app id, records it in FingerResultHolder.resultMap and notifies the activity with 2104.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.org.bjca.signet.component.seal.bean.SealResult;
import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UpdateUserSealRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UpdateUserSealResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：手写签名插件结果：上传签名图片，保存到本地并返回
 */
class SealHandler extends Handler {
	final SignetCossApiActivity activity;

	SealHandler(SignetCossApiActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// obj is cast before what is checked, so failure messages must also carry a SealResult.
		final SealResult sealResult = (SealResult) msg.obj;
		if (msg.what != 0) {
			SignetUtils.sendException(new SignetException(sealResult.getErrCode(), sealResult.getErrMsg()), activity.handler);
			return;
		}
		// The upload and save run on a new thread, which replaces any earlier reference held in
		// the shared static workThread field.
		SignetCossApiActivity.workThread = new Thread(new Runnable() {
			@Override
			public void run() {
				UpdateUserSealRequest request = new UpdateUserSealRequest();
				request.setAccessToken(ConfigUtils.getValue(activity, "ACCESS_TOKEN"));
				request.setImage(sealResult.getSignImageSrc());
				try {
					// The response is not inspected; only a thrown SignetException stops the flow,
					// and in that case nothing is saved locally.
					HttpUtils.post("uploadSeal", request, UpdateUserSealResponse.class);
					CertStore.getInstance(activity).saveValue(activity.msspId, SignetCossApiCore.getInstance().getAppId(),
							"_HANDWRITE_IMG", sealResult.getSignImageSrc());
					FingerResultHolder.resultMap.put("SIGN_IMAGE", sealResult.getSignImageSrc());
					FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
					FingerResultHolder.resultMap.put("ERR_MSG", "成功");
					// Sent last, so the map already holds the image and the success code when the
					// activity handles the message.
					SignetUtils.sendMessage(2104, null, activity.handler);
				} catch (SignetException e) {
					SignetUtils.sendException(e, activity.handler);
				}
			}
		});
		SignetCossApiActivity.workThread.start();
	}
}
