/*
 * Logs in through SignTask.login and saves the handwritten signature image from the reply under
 * the current MSSP id and app id with the key suffix _HANDWRITE_IMG, then posts message 2112 to
 * the handler. A SignetException from the login or the save goes to the handler instead.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：获取用户当前的手写签名图片（自动登录返回）保存到本地，再启动手写签名插件
 */
public class CertDownloadTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public CertDownloadTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			String signImage = SignTask.login(context).getSignImage();
			CertStore.getInstance(context).saveValue(ConfigUtils.getValue(context, "CURRENT_MSSP_ID"),
					SignetCossApiCore.getInstance().getAppId(), "_HANDWRITE_IMG", signImage);
			// This is posted only after the save has returned, so the receiver can read the stored
			// image.
			SignetUtils.sendMessage(2112, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
