/*
 * Logs in automatically with the current MSSP id, then checks the expiry of each locally stored
 * certificate to decide whether a certificate update must be prepared. login persists the
 * ACCESS_TOKEN that the other tasks send. run checks four certificate types in a fixed order and
 * stops at the first one that needs attention. For that certificate it fetches an authentication
 * job, stores it as TEMP_AUTHENTICATION_RESULT and posts 2029 if it has expired or 2030 otherwise.
 * When no certificate needs attention it posts 2102.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import org.bouncycastle.cert.X509CertificateHolder;

import java.io.IOException;
import java.util.Base64;
import java.util.Date;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AuthenticationRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AuthenticationResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserAutoLoginResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.InputChecker;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.protocol.CossAutoLoginRequest;

/**
 * 功能详述：自动登录，检查本地证书有效期
 */
public class SignTask implements Runnable {
	/**
	 * 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000. The L suffix keeps the
	 * product in long arithmetic.
	 */
	private static final long ONE_MONTH = 30L * 24 * 60 * 60 * 1000;
	private final Context context;
	private final Handler handler;
	private final int baseReqCode;

	public SignTask(Context context, Handler handler, int baseReqCode) {
		this.context = context;
		this.handler = handler;
		this.baseReqCode = baseReqCode;
	}

	@Override
	public void run() {
		try {
			login(context);
			String msspId = ConfigUtils.getValue(context, "CURRENT_MSSP_ID");
			// keep suppresses only the near-expiry test below. An expired certificate still
			// triggers the update path, and with 2034 keep is always false.
			boolean keep = baseReqCode != 2034 && ConfigUtils.needsCertRequest(context);// 用户已选择暂不更新：只跳过“即将到期”的询问
			for (String certType : new String[]{"_RSA_SIGN_CERT", "_RSA_AUTH_CERT", "_SM2_SIGN_CERT", "_SM2_AUTH_CERT"}) {
				String cert = CertStore.getInstance(context).getValue(msspId, SignetCossApiCore.getInstance().getAppId(), certType);
				// A type with no stored value is skipped, so with no certificates at all the loop
				// falls through to 2102.
				if (InputChecker.isEmpty(cert)) {
					continue;
				}
				// left is the time in milliseconds until notAfter, and a negative value means
				// expired. A stored value that does not parse as a certificate raises IOException,
				// which is reported below as 0x14300002.
				long left = new X509CertificateHolder(Base64.getDecoder().decode(cert)).getNotAfter().getTime()
						- new Date().getTime();
				// Example: a certificate ending in 10 days has left of about 864,000,000, which is
				// below ONE_MONTH, so it triggers unless keep is set. With 2034, the first stored
				// certificate triggers whenever USER_PIN is not yet in the map, whatever its
				// expiry.
				if (left < 0 || (left < ONE_MONTH && !keep) || (baseReqCode == 2034 && FingerResultHolder.resultMap.get("USER_PIN") == null)) {// 证书过期、即将到期或主动更新（尚未更新）：先取得更新证书所需的身份认证任务
					AuthenticationRequest request = new AuthenticationRequest();
					request.setAppId(SignetCossApiCore.getInstance().getAppId());
					request.setMsspId(msspId);
					FingerResultHolder.tempResults.put("TEMP_AUTHENTICATION_RESULT", BeanJsonUtils.toJson(
							HttpUtils.post("authentication", request, AuthenticationResponse.class)));
					// For 1080, USER_STATE_CODE is set to success whenever this certificate has
					// not expired, even though 2030 is still posted.
					if (baseReqCode == 1080 && left >= 0) {// 证书仍有效：无论用户是否更新
						FingerResultHolder.resultMap.put("USER_STATE_CODE", "0x00000000");
					}
					// Returning here means later certificate types are not examined.
					SignetUtils.sendMessage(left < 0 ? 2029 : 2030, null, handler);
					return;
				}
			}
			if (baseReqCode == 1080) {
				FingerResultHolder.resultMap.put("USER_STATE_CODE", "0x00000000");
			}
			SignetUtils.sendMessage(2102, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		} catch (IOException e) {
			SignetUtils.sendException(new SignetException("0x14300002", "本地证书格式错误"), handler);
		}
	}

	// 自动登录，保存访问令牌
	static UserAutoLoginResponse login(Context context) throws SignetException {
		// Reads CURRENT_MSSP_ID, which is "" if never saved. putValue commits synchronously, so
		// the new token is on disk before any later request reads it.
		String msspId = ConfigUtils.getValue(context, "CURRENT_MSSP_ID");
		CossAutoLoginRequest request = new CossAutoLoginRequest();
		request.setAppId(SignetCossApiCore.getInstance().getAppId());
		request.setMsspId(msspId);
		UserAutoLoginResponse response = HttpUtils.post("autoLogin", request, UserAutoLoginResponse.class);
		ConfigUtils.putValue(context, "ACCESS_TOKEN", response.getAccessToken());
		FingerResultHolder.resultMap.put("USER_MSSPID", msspId);
		FingerResultHolder.resultMap.put("USER_NAME", response.getUserName());
		return response;
	}
}
