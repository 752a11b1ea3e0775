/*
 * Starts signing one document. The document id and signer image from extras go with the stored
 * ACCESS_TOKEN to signDocInit. The reply is saved in FingerResultHolder.tempResults as
 * TEMP_SIGNDOC_INIT_RESULT, the id is recorded as SIGN_JOB_ID, and 2103 is posted. SignDocTask
 * reads both entries later to sign the returned hash.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignDocuInitRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignDocuInitResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：获取待签文档的摘要及签名算法（提交签名人图片）
 */
public class SignDocInitTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;

	public SignDocInitTask(Context context, Handler handler, Bundle extras) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
	}

	@Override
	public void run() {
		try {
			UserSignDocuInitRequest request = new UserSignDocuInitRequest(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
			request.setId(extras.getString("BUNDLE_KEY_DOCU_ID"));
			request.setImage(extras.getString("BUNDLE_KEY_DOCU_IMAGE"));
			// The reply is saved as JSON text, and SignDocTask parses it back into a
			// UserSignDocuInitResponse.
			FingerResultHolder.tempResults.put("TEMP_SIGNDOC_INIT_RESULT", BeanJsonUtils.toJson(
					HttpUtils.post("signDocInit", request, UserSignDocuInitResponse.class)));
			// The id is read back from the request, so it is exactly what the bundle held,
			// including null.
			FingerResultHolder.resultMap.put("SIGN_JOB_ID", request.getId());
			SignetUtils.sendMessage(2103, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
