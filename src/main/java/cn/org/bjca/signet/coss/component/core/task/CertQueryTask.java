/*
 * Registers an anonymous user. The anonymous id and auth code from extras go to selfReg together
 * with the app id. The auth code in the reply is written back into the same Bundle as
 * BUNDLE_KEY_ACTIVE_CODE, and StartupTask is then run with that Bundle. If selfReg throws, the
 * exception goes to the handler and StartupTask never starts.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.params.SelfRegUserInfo;
import cn.org.bjca.signet.coss.component.core.bean.protocols.SelfRegRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.SelfRegResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：匿名用户注册：用户ID + 授权码自助注册，再以返回的授权码注册
 */
public class CertQueryTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;

	public CertQueryTask(Context context, Handler handler, Bundle extras) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
	}

	@Override
	public void run() {
		try {
			SelfRegUserInfo userInfo = new SelfRegUserInfo();
			userInfo.setUserId(extras.getString("BUNDLE_KEY_ANONYMOUS_ID"));
			userInfo.setAuthCode(extras.getString("BUNDLE_KEY_ANONYMOUS_AUTHCODE"));
			SelfRegRequest request = new SelfRegRequest();
			request.setAppId(SignetCossApiCore.getInstance().getAppId());
			request.setUserInfo(userInfo);
			extras.putString("BUNDLE_KEY_ACTIVE_CODE", HttpUtils.post("selfReg", request, SelfRegResponse.class).getAuthCode());
			// run is called directly, so StartupTask executes on the current thread, reports to
			// the same handler and sees the updated Bundle.
			new StartupTask(context, handler, extras).run();
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
