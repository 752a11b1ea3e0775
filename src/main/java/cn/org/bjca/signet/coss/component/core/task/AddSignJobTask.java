/*
 * Builds an AddSignDataJobRequest from the Bundle plus the SIGN_DATA_LIST that callers leave in
 * FingerResultHolder.paramMap, then posts it with the stored access token. addSignJob saves the
 * whole response as JSON under TEMP_ADD_SIGN_RESULT and the group ID under SIGN_JOB_ID, which
 * SignDataResultHolder reads as the job ID. run then sends message 2103, or passes a
 * SignetException to the handler.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AddSignDataJobRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AddSignDataJobResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：提交待签数据列表，生成数据签名任务
 */
public class AddSignJobTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;

	public AddSignJobTask(Context context, Handler handler, Bundle extras) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		AddSignDataJobRequest request = new AddSignDataJobRequest();
		request.setAlgoPolicy(extras.getString("BUNDLE_KEY_ADD_SIGN_ALGO"));
		request.setDataType(extras.getString("BUNDLE_KEY_ADD_SIGN_DATATYPE"));
		request.setSignType(extras.getString("BUNDLE_KEY_ADD_SIGN_TYPE"));
		request.setMemo(extras.getString("BUNDLE_KEY_ADD_MEMO"));
		// The cast is unchecked, so whatever sits under SIGN_DATA_LIST is passed on as it is. A
		// missing entry gives null.
		request.setSignDataInfos((List<SignDataInfos>) FingerResultHolder.paramMap.get("SIGN_DATA_LIST"));
		try {
			addSignJob(context, request);
			SignetUtils.sendMessage(2103, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}

	// 提交签名任务，保存为 TEMP_ADD_SIGN_RESULT
	static void addSignJob(Context context, AddSignDataJobRequest request) throws SignetException {
		// Static and package-private, so it needs no task instance or handler. The token is read
		// from config on each call and replaces any token already set on the request.
		request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
		AddSignDataJobResponse response = HttpUtils.post("addSignJob", request, AddSignDataJobResponse.class);
		// The response JSON is stored before the job ID is taken from it. If post throws, both
		// entries keep their earlier values.
		FingerResultHolder.tempResults.put("TEMP_ADD_SIGN_RESULT", BeanJsonUtils.toJson(response));
		FingerResultHolder.resultMap.put("SIGN_JOB_ID", response.getSignDataGroupId());
	}
}
