/*
 * Uses the user's PIN to decrypt the locally stored private key and act on the job prepared
 * earlier. run() takes one of three paths. A pending authentication result is signed, and then
 * KeyTask runs. Batch and fingerprint codes only decrypt the key, record the PIN and post the next
 * step. Every other code signs the single job through signFinish and fills resultMap with the
 * signature list, certificate and success code before posting 2104. Key and certificate lookups
 * share one type string, built by certType, so they always agree on the algorithm and sign type.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AuthenticationResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.CryptoUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.protocol.CossSignFinishRequest;
import cn.org.bjca.signet.coss.protocol.CossSignInitResponse;

/**
 * 功能详述：用PIN码解密私钥，签署待签任务并提交
 */
public class PinSignTask implements Runnable {
	private final Context context;
	private final String pin;
	private final Handler handler;
	private final int baseReqCode;

	public PinSignTask(Context context, String pin, Handler handler, int baseReqCode) {
		this.context = context;
		this.pin = pin;
		this.handler = handler;
		this.baseReqCode = baseReqCode;
	}

	@Override
	public void run() {
		try {
			// remove() rather than get() consumes the authentication result, so a later run falls
			// through to the ordinary job.
			String authentication = FingerResultHolder.tempResults.remove("TEMP_AUTHENTICATION_RESULT");
			if (authentication != null) {// 证书更新：旧密钥签署身份认证任务，再生成新密钥、申请新证书
				AuthenticationResponse response = BeanJsonUtils.fromJson(authentication, AuthenticationResponse.class);
				ConfigUtils.putValue(context, "OLD_CERT_STATUS", "");// 用户已选择更新：签署失败（如PIN码错误）时下次仍询问
				signJob(context, response.getSignJobId(), response.getWaitSignJobHash(), response.getAlgoPolicy(),
						response.getSignType(), pin);
				FingerResultHolder.resultMap.put("USER_PIN", pin);
				// KeyTask runs synchronously on this thread, after USER_PIN has been stored.
				new KeyTask(context, handler).run();
				return;
			}
			// Reads the JSON stored earlier under this key, for example by PinInputTask, and
			// parses it as CossSignInitResponse. For the fingerprint codes this JSON holds only
			// the algorithm and sign type.
			CossSignInitResponse job = BeanJsonUtils.fromJson(FingerResultHolder.tempResults.get("TEMP_SIGNINIT_RESULT"),
					CossSignInitResponse.class);
			if (baseReqCode == 4005 || baseReqCode == 1031 || baseReqCode == 1033) {// 批量签名、开通指纹：先验证PIN码
				// The returned key is discarded; what matters is that decryption with this PIN
				// completes without a SignetException.
				privateKey(context, job.getAlgoPolicy(), job.getSignType(), pin);
				FingerResultHolder.resultMap.put("USER_PIN", pin);
				// Code 4005 continues to 2107 (startBatchSign), and 1031 or 1033 continue to 2113
				// (the fingerprint dialog).
				SignetUtils.sendMessage(baseReqCode == 4005 ? 2107 : 2113, null, handler);
				return;
			}
			// SIGN_JOB_ID was stored earlier, for example by PinInputTask from the challenge ID.
			String signJobId = (String) FingerResultHolder.resultMap.get("SIGN_JOB_ID");
			SignDataInfos signDataInfos = new SignDataInfos();
			signDataInfos.setData(job.getData());
			signDataInfos.setSignDataJobID(signJobId);
			signDataInfos.setSignature(signJob(context, signJobId, job.getData(), job.getAlgoPolicy(), job.getSignType(), pin));
			List<SignDataInfos> signDataInfosList = new ArrayList<SignDataInfos>();
			signDataInfosList.add(signDataInfos);
			FingerResultHolder.resultMap.put("SIGN_DATA_RESULT", signDataInfosList);
			FingerResultHolder.resultMap.put("SIGN_CERT", signCert(context, job.getAlgoPolicy(), job.getSignType()));
			if (baseReqCode == 1001 || baseReqCode == 1009) {// 登录：返回签署登录任务的访问令牌
				FingerResultHolder.resultMap.put("TOKEN", ConfigUtils.getValue(context, "ACCESS_TOKEN"));
			}
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}

	// 与任务算法、签名类型匹配的证书，如 RSA_SIGN
	private static String certType(String algoPolicy, String signType) {
		// Example: "SM3withSM2" with "sign" gives SM2_SIGN. Any policy that does not contain SM2
		// gets the RSA_ prefix.
		return (algoPolicy.contains("SM2") ? "SM2_" : "RSA_") + signType.toUpperCase();
	}

	// 与任务算法、签名类型匹配的本地证书
	static String signCert(Context context, String algoPolicy, String signType) throws SignetException {
		// The lookup is scoped by the current MSSP ID and the app ID, with a suffix of the form
		// _SM2_SIGN_CERT.
		return CertStore.getInstance(context).getValue(ConfigUtils.getValue(context, "CURRENT_MSSP_ID"),
				SignetCossApiCore.getInstance().getAppId(), "_" + certType(algoPolicy, signType) + "_CERT");
	}

	static PrivateKey privateKey(Context context, String algoPolicy, String signType, String pin) throws SignetException {
		String key = CertStore.getInstance(context).getValue(ConfigUtils.getValue(context, "CURRENT_MSSP_ID"),
				SignetCossApiCore.getInstance().getAppId(), "_" + certType(algoPolicy, signType) + "_KEY");
		// Uses the same naming with a _KEY suffix. The cipher is SM2 when the policy contains SM2
		// and RSA otherwise, and the PIN serves as the decryption secret.
		return CryptoUtils.decryptKey(key, algoPolicy.contains("SM2") ? "SM2" : "RSA", pin);
	}

	// 签署任务数据（Base64）并提交服务端，返回签名值
	static String signJob(Context context, String signJobId, String data, String algoPolicy, String signType, String pin)
			throws SignetException {
		// data must be Base64. The decoded bytes are signed under algoPolicy with the key that pin
		// decrypts.
		String signature = CryptoUtils.sign(privateKey(context, algoPolicy, signType, pin), Base64.getDecoder().decode(data),
				algoPolicy);
		CossSignFinishRequest request = new CossSignFinishRequest();
		request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
		request.setSignJobId(signJobId);
		request.setClientSignature(signature);
		// The locally computed signature is returned once the signFinish post has returned.
		HttpUtils.post("signFinish", request, MsspResponseBase.class);
		return signature;
	}
}
