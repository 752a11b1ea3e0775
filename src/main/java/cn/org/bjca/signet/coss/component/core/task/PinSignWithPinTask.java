/*
 * Signs a pending data sign job with a PIN-protected key. signItems parses the job saved in
 * FingerResultHolder.tempResults, signs each item and submits the signatures to signDataFinish.
 * run then publishes the signed items and the certificate from PinSignTask.signCert, with the
 * fixed code and message, and posts 2104. A SignetException from any step goes to the handler.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import java.security.PrivateKey;
import java.util.Base64;

import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AddSignDataJobResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignInitDataFinishRequest;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.CryptoUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：用PIN码逐项签署数据签名任务（TEMP_ADD_SIGN_RESULT）并提交
 */
public class PinSignWithPinTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final String pin;

	public PinSignWithPinTask(Context context, Handler handler, String pin) {
		this.context = context;
		this.handler = handler;
		this.pin = pin;
	}

	@Override
	public void run() {
		try {
			AddSignDataJobResponse job = signItems(context, pin);
			FingerResultHolder.resultMap.put("SIGN_DATA_RESULT", job.getSignDataInfos());
			FingerResultHolder.resultMap.put("SIGN_CERT", PinSignTask.signCert(context, job.getAlgoPolicy(), job.getSignType()));
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}

	// 签署任务的每一项并提交，返回各项已带签名值的任务
	static AddSignDataJobResponse signItems(Context context, String pin) throws SignetException {
		AddSignDataJobResponse job = BeanJsonUtils.fromJson(FingerResultHolder.tempResults.get("TEMP_ADD_SIGN_RESULT"),
				AddSignDataJobResponse.class);
		// The key is chosen by the job's algorithm and sign type and unlocked with the PIN. An
		// exception here comes before anything is signed or sent.
		PrivateKey key = PinSignTask.privateKey(context, job.getAlgoPolicy(), job.getSignType(), pin);
		for (SignDataInfos signDataInfos : job.getSignDataInfos()) {
			// Each item's data is Base64 text and is decoded before signing. The signature is set
			// on the same objects that are later submitted and returned, so run sees the signed
			// items.
			signDataInfos.setSignature(CryptoUtils.sign(key, Base64.getDecoder().decode(signDataInfos.getData()),
					job.getAlgoPolicy()));
		}
		UserSignInitDataFinishRequest request = new UserSignInitDataFinishRequest();
		request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
		request.setSignDataGroupId(job.getSignDataGroupId());
		request.setSignDataInfos(job.getSignDataInfos());
		// The job is returned only after this post succeeds. If the post fails, the signatures go
		// nowhere and the exception reaches run.
		HttpUtils.post("signDataFinish", request, MsspResponseBase.class);
		return job;
	}
}
