/*
 * Enrols certificates. For each COORDINATION policy in APP_POLICY it makes a key pair and a P10
 * and saves the encrypted private key. It then saves the user name and the requested cert type,
 * marks the MSSP id WAITING and submits the P10s to reqCert. saveCerts stores the issued
 * certificates and clears the mark, and 2106 is posted after that.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import java.security.KeyPair;
import java.util.HashMap;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.params.AppPolicy;
import cn.org.bjca.signet.coss.component.core.bean.params.CertPolicy;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserReqCertRequest2;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserReqCertResponse2;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.CryptoUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：按证书策略生成密钥对及P10，申请证书，保存证书和PIN码加密的私钥
 */
public class KeyTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public KeyTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		String msspId = ConfigUtils.getValue(context, "CURRENT_MSSP_ID");
		String appId = SignetCossApiCore.getInstance().getAppId();
		String pin = (String) FingerResultHolder.resultMap.get("USER_PIN");
		String reqCertType = (String) FingerResultHolder.resultMap.get("REQ_CERT_TYPE");
		CertStore store = CertStore.getInstance(context);
		try {
			String name = (String) FingerResultHolder.resultMap.get("USER_NAME");
			// If resultMap has no USER_NAME, the stored _USER_NAME is used for the P10s and saved
			// back below.
			if (name == null) {
				name = store.getValue(msspId, appId, "_USER_NAME");
			}
			HashMap<String, String> p10Map = new HashMap<String, String>();
			AppPolicy appPolicy = BeanJsonUtils.fromJson(ConfigUtils.getValue(context, "APP_POLICY"), AppPolicy.class);
			for (CertPolicy certPolicy : appPolicy.getCertPolicys()) {
				if (!certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
					continue;
				}
				// For example, algorithm RSA with sign type SIGN gives the P10 key RSA_SIGN_CERT
				// and the stored key name _RSA_SIGN_KEY.
				String certType = certPolicy.getAlgoPolicy() + "_" + certPolicy.getSignType() + "_CERT";
				KeyPair keyPair = CryptoUtils.genKeyPair(certPolicy.getAlgoPolicy(), certPolicy.getKeyLength());
				p10Map.put(certType, CryptoUtils.genP10(keyPair, certPolicy.getAlgoPolicy(), name));
				// Only a USE_PIN policy, matched ignoring case, encrypts with the PIN; any other
				// policy passes null. The keys are saved before the request, so they stay in place
				// if reqCert fails.
				store.saveValue(msspId, appId, "_" + certType.replace("_CERT", "_KEY"), CryptoUtils.encryptKey(keyPair.getPrivate(),
						certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN") ? pin : null));
			}
			store.saveValue(msspId, appId, "_USER_NAME", name);
			if (reqCertType != null) {
				store.saveValue(msspId, appId, "_REQ_CERT_TYPE", reqCertType);
			}
			// The MSSP id itself is the config key. WAITING remains if the request or the saving
			// throws; saveCerts resets it to an empty string.
			ConfigUtils.putValue(context, msspId, "WAITING");
			UserReqCertRequest2 request = new UserReqCertRequest2();
			request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
			request.setP10Map(p10Map);
			saveCerts(context, msspId, HttpUtils.post("reqCert", request, UserReqCertResponse2.class));
			SignetUtils.sendMessage(2106, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}

	// 保存下发的证书，结束等待状态
	static void saveCerts(Context context, String msspId, UserReqCertResponse2 response) throws SignetException {
		// Each returned type is saved with an underscore prefix, so RSA_SIGN_CERT becomes
		// _RSA_SIGN_CERT.
		for (String certType : response.getCerts().keySet()) {
			CertStore.getInstance(context).saveValue(msspId, SignetCossApiCore.getInstance().getAppId(), "_" + certType,
					response.getCerts().get(certType));
		}
		ConfigUtils.putValue(context, msspId, "");
	}
}
