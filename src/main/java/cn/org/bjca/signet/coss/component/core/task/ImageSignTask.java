/*
 * Sends the autoSignTime value given at construction, together with the stored ACCESS_TOKEN, to
 * autoSignTime. On success it writes the fixed error code and message into
 * FingerResultHolder.resultMap and posts 2104; otherwise the SignetException goes to the handler.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.bean.protocols.AutoSignTimeRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：设置用户的自动签章时间（秒）
 */
public class ImageSignTask implements Runnable {
	private final Context context;
	private final int autoSignTime;
	private final Handler handler;

	public ImageSignTask(Context context, int autoSignTime, Handler handler) {
		this.context = context;
		this.autoSignTime = autoSignTime;
		this.handler = handler;
	}

	@Override
	public void run() {
		AutoSignTimeRequest request = new AutoSignTimeRequest();
		request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
		// The int is sent as decimal text, so 300 becomes "300". There is no range check here, so
		// zero or a negative value reaches the server unchanged.
		request.setTimeRegion(String.valueOf(autoSignTime));
		try {
			HttpUtils.post("autoSignTime", request, MsspResponseBase.class);
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
