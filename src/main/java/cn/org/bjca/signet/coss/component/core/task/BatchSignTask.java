/*
 * Signs a list of sign job IDs in order with one PIN taken from the shared result map. Each job is
 * fetched with SignIdTask.signInit and signed with PinSignTask.signJob. The signatures are
 * collected in input order and stored under SIGNATURE_LIST with success codes, where
 * BatchSignResultFetcher reads them, and then message 2104 is sent.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

import cn.org.bjca.signet.coss.component.core.bean.params.SignatureInfo;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.protocol.CossSignInitResponse;

/**
 * 功能详述：PIN码验证后逐个签署批量任务
 */
public class BatchSignTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final ArrayList<String> batchList;

	public BatchSignTask(Context context, Handler handler, ArrayList<String> batchList) {
		this.context = context;
		this.handler = handler;
		this.batchList = batchList;
	}

	@Override
	public void run() {
		String pin = (String) FingerResultHolder.resultMap.get("USER_PIN");
		ArrayList<SignatureInfo> signatureList = new ArrayList<SignatureInfo>();
		// All or nothing: the first SignetException stops the loop and the partial list is
		// dropped, so SIGNATURE_LIST keeps whatever an earlier run stored. An empty batchList
		// still reports success with an empty list.
		try {
			for (String signJobId : batchList) {
				CossSignInitResponse job = SignIdTask.signInit(context, signJobId);
				SignatureInfo signatureInfo = new SignatureInfo();
				signatureInfo.setSignJobId(signJobId);
				signatureInfo.setSignature(PinSignTask.signJob(context, signJobId, job.getData(), job.getAlgoPolicy(),
						job.getSignType(), pin));
				signatureList.add(signatureInfo);
			}
			FingerResultHolder.resultMap.put("SIGNATURE_LIST", signatureList);
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
