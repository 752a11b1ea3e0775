/*
 * Downloads the configuration for the current app id from getAppConfig, saves it in config as
 * APP_POLICY and then posts 2101. KeyTask and CertPrepareTask parse APP_POLICY into an AppPolicy
 * to decide which key pairs to generate. On a SignetException nothing is saved and the exception
 * goes to the handler.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.protocols.GetAppConfigRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.GetAppConfigResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：获取应用配置（证书策略），保存为 APP_POLICY
 */
public class DeviceCheckTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final int baseReqCode;

	public DeviceCheckTask(Context context, Handler handler, int baseReqCode) {
		this.context = context;
		this.handler = handler;
		this.baseReqCode = baseReqCode;
	}

	@Override
	public void run() {
		try {
			GetAppConfigRequest request = new GetAppConfigRequest();
			request.setAppId(SignetCossApiCore.getInstance().getAppId());
			GetAppConfigResponse response = HttpUtils.post("getAppConfig", request, GetAppConfigResponse.class);
			// The value is saved before 2101 is posted, so the receiver can read the new
			// APP_POLICY.
			ConfigUtils.putValue(context, "APP_POLICY", response.getAppConfig());
			SignetUtils.sendMessage(2101, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
