/*
 * Runs a batch signing request for one user over a list of sign job ids. run builds an anonymous
 * BatchSignCallBack from the stored context, user id, PIN and id list, then calls jump(). When
 * that callback's onBatchSign fires, the core BatchSignResult is converted by TransResultFactory
 * and passed to the caller's CossBatchSignCallBack.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.component.core.bean.results.BatchSignResult;
import cn.org.bjca.signet.coss.component.core.callback.BatchSignCallBack;
import cn.org.bjca.signet.coss.interfaces.CossBatchSignCallBack;

import java.util.ArrayList;

public class BatchSignTask implements Runnable {

	private SignetCossApiCore signetCossApiCore;
	private Context context;
	private String userId;
	private String pin;
	/**
	 * The list reference is stored, not copied, so changes the caller makes before run executes
	 * are what the callback receives.
	 */
	private ArrayList<String> signJobIdList;
	private CossBatchSignCallBack callBack;

	public BatchSignTask(SignetCossApiCore signetCossApiCore, Context context, String userId, String pin, ArrayList<String> signJobIdList, CossBatchSignCallBack callBack) {
		this.signetCossApiCore = signetCossApiCore;
		this.context = context;
		this.userId = userId;
		this.pin = pin;
		this.signJobIdList = signJobIdList;
		this.callBack = callBack;
	}

	@Override
	public void run() {
		new BatchSignCallBack(context, userId, pin, signJobIdList) {
			@Override
			public void onBatchSign(BatchSignResult result) {
				callBack.onCossBatchSignResult(TransResultFactory.createResult(result));
			}
		}.jump();
	}
}
