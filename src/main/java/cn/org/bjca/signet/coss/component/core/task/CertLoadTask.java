/*
 * Does no network or storage work; running it only posts message 2108, with no payload, to the
 * handler, and whoever handles that message takes the next step.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：按身份信息注册（签名找回、证件识别注册）：应用配置已由 DeviceCheckTask 取得，转入身份信息页面或证件识别
 */
public class CertLoadTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public CertLoadTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		SignetUtils.sendMessage(2108, null, handler);
	}
}
