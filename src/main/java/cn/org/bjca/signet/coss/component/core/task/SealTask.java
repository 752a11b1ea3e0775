/*
 * Lists the devices bound to the user by calling getDevice with the stored ACCESS_TOKEN. The list
 * is stored as DEVICE_LIST in FingerResultHolder.resultMap together with the fixed error code and
 * message, and 2104 is posted. A SignetException goes to the handler.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.coss.component.core.bean.protocols.GetDeviceRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.GetDeviceResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：获取用户绑定的设备列表
 */
public class SealTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public SealTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			ArrayList<DeviceInfo> devices = HttpUtils.post("getDevice",
					new GetDeviceRequest(ConfigUtils.getValue(context, "ACCESS_TOKEN")), GetDeviceResponse.class).getDevices();
			// An empty list is still stored.
			FingerResultHolder.resultMap.put("DEVICE_LIST", devices);
			if (!devices.isEmpty()) {// 用户的手机号随绑定设备返回
				// Only the first device's mobile number is read. With an empty list, USER_MOBILE
				// keeps whatever the shared map already held.
				FingerResultHolder.resultMap.put("USER_MOBILE", devices.get(0).getMobile());
			}
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
