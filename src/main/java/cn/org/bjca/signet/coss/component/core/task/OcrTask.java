/*
 * Asks deleteDevice to unbind one device. The id from BUNDLE_KEY_DEVICE_ID goes under the key
 * deviceId in the extMap of a plain RequestBase, together with the stored ACCESS_TOKEN. The
 * response is used only for its status. On success the fixed code and message go into
 * FingerResultHolder.resultMap and 2104 is posted; a SignetException goes to the handler.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.HashMap;

import cn.org.bjca.signet.coss.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.coss.component.core.bean.protocols.RequestBase;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：解除用户绑定的设备
 */
public class OcrTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;

	public OcrTask(Context context, Handler handler, Bundle extras) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
	}

	@Override
	public void run() {
		try {
			HashMap<String, String> extMap = new HashMap<String, String>();
			// If the bundle has no BUNDLE_KEY_DEVICE_ID, a null deviceId is put into the map.
			extMap.put("deviceId", extras.getString("BUNDLE_KEY_DEVICE_ID"));
			RequestBase request = new RequestBase();
			request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
			request.setExtMap(extMap);
			HttpUtils.post("deleteDevice", request, MsspResponseBase.class);
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
