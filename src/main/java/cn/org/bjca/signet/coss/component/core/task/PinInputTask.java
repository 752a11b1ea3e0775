/*
 * Prepares the job that the PIN-signing step will act on, choosing its source by the request code
 * in the activity's intent extras. Where a job is built here, it is stored as JSON under
 * TEMP_SIGNINIT_RESULT in FingerResultHolder.tempResults. On success the task posts 2103 to the
 * handler, which ActivityHandler turns into prepareSignPin. A SignetException from any branch goes
 * to SignetUtils.sendException instead.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.bean.params.AppPolicy;
import cn.org.bjca.signet.coss.component.core.bean.params.CertPolicy;
import cn.org.bjca.signet.coss.component.core.bean.protocols.RequestBase;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.protocol.CossChallengePinResponse;

/**
 * 功能详述：获取需输入PIN码签署的任务：批量签名的首个任务、开通指纹时验证的密钥，或用户的待签任务（挑战码签名）
 */
public class PinInputTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public PinInputTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		// The context must be an Activity, because the request code and batch list come from the
		// intent that launched it.
		Bundle extras = ((Activity) context).getIntent().getExtras();
		try {
			int reqCode = extras.getInt("BUNDLE_KEY_REQ_CODE");
			if (reqCode == 4005) {
				// Only the first entry of the batch list is passed on here.
				SignIdTask.signInit(context, extras.getStringArrayList("BUNDLE_BATCH_LIST_INFO").get(0));
			} else if (reqCode == 1031 || reqCode == 1033) {// 开通指纹：以首个协同证书策略的密钥验证PIN码
				CertPolicy certPolicy = null;
				// The first policy whose cert gen type equals COORDINATION, ignoring case, is
				// chosen, and any later matches are skipped.
				for (CertPolicy policy : BeanJsonUtils.fromJson(ConfigUtils.getValue(context, "APP_POLICY"), AppPolicy.class)
						.getCertPolicys()) {
					if (policy.getCertGenType().equalsIgnoreCase("COORDINATION")) {
						certPolicy = policy;
						break;
					}
				}
				// No server call is made here. The job carries only the algorithm, sign type and
				// memo, which is what PinSignTask needs to locate and decrypt the key.
				CossChallengePinResponse job = new CossChallengePinResponse();
				job.setAlgoPolicy(certPolicy.getAlgoPolicy());
				job.setSignType(certPolicy.getSignType());
				job.setMemo("开通指纹");
				FingerResultHolder.tempResults.put("TEMP_SIGNINIT_RESULT", BeanJsonUtils.toJson(job));
			} else {
				RequestBase request = new RequestBase();
				request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
				CossChallengePinResponse response = HttpUtils.post("challenge", request, CossChallengePinResponse.class);
				FingerResultHolder.tempResults.put("TEMP_SIGNINIT_RESULT", BeanJsonUtils.toJson(response));
				// The challenge ID is kept as SIGN_JOB_ID, which PinSignTask reads when it submits
				// the signature.
				FingerResultHolder.resultMap.put("SIGN_JOB_ID", response.getChalPinId());
			}
			SignetUtils.sendMessage(2103, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
