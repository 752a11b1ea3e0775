/*
 * Looks up one document at docuInfo and copies its status, view URL, location and signer image
 * into the shared FingerResultHolder.resultMap, then posts 2104. The request carries the stored
 * ACCESS_TOKEN and the document id from extras. On a SignetException none of these keys are
 * written and the exception goes to the handler.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.bean.protocols.LocationResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignDocuInitRequest;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：查询文档状态、地址、存证地址及签名人图片
 */
public class CertInfoTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;

	public CertInfoTask(Context context, Handler handler, Bundle extras) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
	}

	@Override
	public void run() {
		try {
			UserSignDocuInitRequest request = new UserSignDocuInitRequest(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
			// If the bundle has no BUNDLE_KEY_DOCU_ID, getString returns null and a null id is
			// sent.
			request.setId(extras.getString("BUNDLE_KEY_DOCU_ID"));
			LocationResponse response = HttpUtils.post("docuInfo", request, LocationResponse.class);
			FingerResultHolder.resultMap.put("DOCU_STATUS", response.getDocuStatus());
			FingerResultHolder.resultMap.put("DOCU_URL", response.getViewURL());
			FingerResultHolder.resultMap.put("LOCATION", response.getLocation());
			FingerResultHolder.resultMap.put("PERSION_SING_IMAGE", response.getImage());
			// The code and message are written after the data keys and only on the success path,
			// so the map never holds this pair without the document fields beside it.
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
