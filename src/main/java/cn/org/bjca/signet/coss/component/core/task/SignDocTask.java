/*
 * Finishes a document signature started by SignDocInitTask. It parses the saved init reply and
 * signs the decoded document hash with the PIN-unlocked SIGN key for the returned algorithm. It
 * then sends the raw signature bytes with the job id to signDocFinish. On success it publishes a
 * one-item result list and the signing certificate with the fixed code and message, and posts
 * 2104.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import java.util.Base64;
import java.util.Collections;

import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.coss.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignDocuFinishRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignDocuInitResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.CryptoUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：用PIN码签署文档摘要并提交
 */
public class SignDocTask implements Runnable {
	private final Context context;
	private final String pin;
	private final Handler handler;

	public SignDocTask(Context context, String pin, Handler handler) {
		this.context = context;
		this.pin = pin;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			// TEMP_SIGNDOC_INIT_RESULT and SIGN_JOB_ID must already have been set by
			// SignDocInitTask; the hash in that reply is Base64 text.
			UserSignDocuInitResponse docu = BeanJsonUtils.fromJson(FingerResultHolder.tempResults.get("TEMP_SIGNDOC_INIT_RESULT"),
					UserSignDocuInitResponse.class);
			SignDataInfos signDataInfos = new SignDataInfos();
			signDataInfos.setData(docu.getHash());
			signDataInfos.setSignDataJobID((String) FingerResultHolder.resultMap.get("SIGN_JOB_ID"));
			// The key lookup always uses sign type SIGN, and the algorithm comes from the server's
			// init reply.
			signDataInfos.setSignature(CryptoUtils.sign(PinSignTask.privateKey(context, docu.getSignAlgo(), "SIGN", pin),
					Base64.getDecoder().decode(docu.getHash()), docu.getSignAlgo()));
			UserSignDocuFinishRequest request = new UserSignDocuFinishRequest(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
			request.setTaskID(signDataInfos.getSignDataJobID());
			// The signature kept on signDataInfos is Base64 text; it is decoded here because the
			// finish request takes bytes.
			request.setSignData(Base64.getDecoder().decode(signDataInfos.getSignature()));
			HttpUtils.post("signDocFinish", request, MsspResponseBase.class);
			// The result is a list, like the one PinSignWithPinTask publishes under the same key,
			// so readers of SIGN_DATA_RESULT can treat both the same way.
			FingerResultHolder.resultMap.put("SIGN_DATA_RESULT", Collections.singletonList(signDataInfos));
			FingerResultHolder.resultMap.put("SIGN_CERT", PinSignTask.signCert(context, docu.getSignAlgo(), "SIGN"));
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
