/*
 * Downloads a saved signature picture by its image id and publishes it under SIGN_IMAGE in
 * FingerResultHolder.resultMap, together with a success ERR_CODE/ERR_MSG pair, before posting 2104
 * to the Handler. The request carries the stored ACCESS_TOKEN, so a login must have run first.
 * Failures arrive from HttpUtils.post as SignetException and are forwarded with sendException,
 * leaving the map unchanged.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.bean.protocols.GetSignImageRequest;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.protocol.CossGetSignPicResponseReturn;

/**
 * 功能详述：按图片ID获取用户保存的签名图片
 */
public class SignImageTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final String signImageId;

	public SignImageTask(Context context, Handler handler, String signImageId) {
		this.context = context;
		this.handler = handler;
		this.signImageId = signImageId;
	}

	@Override
	public void run() {
		GetSignImageRequest request = new GetSignImageRequest();
		request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
		request.setSignImgId(signImageId);
		try {
			CossGetSignPicResponseReturn response = HttpUtils.post("getSignImage", request, CossGetSignPicResponseReturn.class);
			// The entries are written before the message is sent so the handler finds them when it
			// runs.
			FingerResultHolder.resultMap.put("SIGN_IMAGE", response.getSignPic());
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
