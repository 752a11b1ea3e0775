/*
 * Fetches one enterprise seal image by the id in BUNDLE_KEY_IMAGEID and stores it as
 * ENTERPRISE_IMAGE in FingerResultHolder.resultMap with the fixed error code and message, then
 * posts 2104. A failure goes to the handler as an exception. The network call is kept in the
 * static sealImage so it can be called without a handler.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.bean.params.EnterPriseImage;
import cn.org.bjca.signet.coss.component.core.bean.protocols.EnterPriseSealImageRequest;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：按印章ID获取企业印章图片
 */
public class CertSelectTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;

	public CertSelectTask(Context context, Handler handler, Bundle extras) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
	}

	@Override
	public void run() {
		try {
			FingerResultHolder.resultMap.put("ENTERPRISE_IMAGE", sealImage(context, extras.getString("BUNDLE_KEY_IMAGEID")).getImage());
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}

	/**
	 * Sends the stored ACCESS_TOKEN and the given image id to enterpriseSealImage and returns the
	 * parsed EnterPriseImage. It writes no shared state, and a SignetException passes up to the
	 * caller.
	 */
	static EnterPriseImage sealImage(Context context, String imageId) throws SignetException {
		EnterPriseSealImageRequest request = new EnterPriseSealImageRequest();
		request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
		request.setImageID(imageId);
		return HttpUtils.post("enterpriseSealImage", request, EnterPriseImage.class);
	}
}
