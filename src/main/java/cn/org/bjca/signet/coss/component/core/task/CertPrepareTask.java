/*
 * Runs offline certificate issuance in two stages. run builds a one-item sign job over the request
 * text and the current MSSP id, adds it through AddSignJobTask.addSignJob and posts 2103.
 * reqOfflineCert is then called with the PIN and the id of that signed job. It makes a key pair
 * and a P10 for each SIGN policy, calls reqOfflineCert, and stores the PIN-encrypted keys and the
 * returned certificates.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.params.AppPolicy;
import cn.org.bjca.signet.coss.component.core.bean.params.CertPolicy;
import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AddSignDataJobRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.ReqOffliceCertRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserReqCertResponse2;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.CryptoUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：离线证书申请：先生成由用户签署的申请任务；PIN码验证后生成离线密钥对，申请离线签名证书
 */
public class CertPrepareTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public CertPrepareTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		SignDataInfos signDataInfos = new SignDataInfos();
		// The text is Base64 encoded from its UTF-8 bytes. If CURRENT_MSSP_ID is missing, string
		// concatenation writes the word null into the data.
		signDataInfos.setData(Base64.getEncoder().encodeToString(
				("申请离线证书:" + ConfigUtils.getValue(context, "CURRENT_MSSP_ID")).getBytes(StandardCharsets.UTF_8)));
		ArrayList<SignDataInfos> signDataInfosList = new ArrayList<SignDataInfos>();
		signDataInfosList.add(signDataInfos);
		AddSignDataJobRequest request = new AddSignDataJobRequest();
		// The algorithm, data type and sign type are fixed here; they are not taken from
		// APP_POLICY.
		request.setAlgoPolicy("SHA256withRSA");
		request.setDataType("CLEAR_DATA");
		request.setSignType("SIGN");
		request.setMemo("申请离线证书");
		request.setSignDataInfos(signDataInfosList);
		try {
			AddSignJobTask.addSignJob(context, request);
			SignetUtils.sendMessage(2103, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}

	// 按签名证书策略生成离线密钥对，凭已签署的申请任务申请离线证书，保存证书和PIN码加密的私钥
	static void reqOfflineCert(Context context, String pin, String signDataJobId) throws SignetException {
		String msspId = ConfigUtils.getValue(context, "CURRENT_MSSP_ID");
		String appId = SignetCossApiCore.getInstance().getAppId();
		CertStore store = CertStore.getInstance(context);
		HashMap<String, String> p10Map = new HashMap<String, String>();
		HashMap<String, String> keys = new HashMap<String, String>();
		// Only policies whose sign type equals SIGN, ignoring case, are used. For example,
		// algorithm RSA gives the P10 key RSA_SIGN_CERT and the key name _RSA_OFFLINE_SIGN_KEY.
		for (CertPolicy certPolicy : BeanJsonUtils.fromJson(ConfigUtils.getValue(context, "APP_POLICY"), AppPolicy.class)
				.getCertPolicys()) {
			if (!certPolicy.getSignType().equalsIgnoreCase("SIGN")) {
				continue;
			}
			KeyPair keyPair = CryptoUtils.genKeyPair(certPolicy.getAlgoPolicy(), certPolicy.getKeyLength());
			p10Map.put(certPolicy.getAlgoPolicy() + "_SIGN_CERT", CryptoUtils.genP10(keyPair, certPolicy.getAlgoPolicy(),
					store.getValue(msspId, appId, "_USER_NAME")));
			// The encrypted keys stay in memory until the server answers, so a failed request
			// stores nothing. Two policies with the same algorithm share map keys, and the later
			// one wins.
			keys.put("_" + certPolicy.getAlgoPolicy() + "_OFFLINE_SIGN_KEY", CryptoUtils.encryptKey(keyPair.getPrivate(), pin));
		}
		ReqOffliceCertRequest request = new ReqOffliceCertRequest();
		request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
		request.setP10Map(p10Map);
		request.setSignDataJobID(signDataJobId);
		UserReqCertResponse2 response = HttpUtils.post("reqOfflineCert", request, UserReqCertResponse2.class);
		for (String key : keys.keySet()) {
			store.saveValue(msspId, appId, key, keys.get(key));
		}
		for (String certType : response.getCerts().keySet()) {
			// Each returned cert type is renamed from _SIGN_ to _OFFLINE_SIGN_ and prefixed with
			// an underscore. For example, RSA_SIGN_CERT is stored as _RSA_OFFLINE_SIGN_CERT, which
			// keeps it apart from the _RSA_SIGN_CERT that KeyTask.saveCerts saves.
			store.saveValue(msspId, appId, "_" + certType.replace("_SIGN_", "_OFFLINE_SIGN_"), response.getCerts().get(certType));
		}
	}
}
