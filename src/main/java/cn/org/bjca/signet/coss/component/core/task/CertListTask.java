/*
 * Fetches the user's enterprise name and seal list and puts them into FingerResultHolder.resultMap
 * with the fixed error code and message, then posts 2104. A SignetException goes to the handler
 * instead. The network call lives in the static enterpriseSeals, so other code in the package can
 * reuse it without a handler.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.coss.component.core.bean.protocols.EnterPriseSealRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.EnterPriseSealResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：获取用户所属企业名称及企业印章列表
 */
public class CertListTask implements Runnable {
	private final Context context;
	private final Handler handler;

	public CertListTask(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		try {
			EnterPriseSealResponse response = enterpriseSeals(context);
			FingerResultHolder.resultMap.put("ENTERPRISE_NAME", response.getName());
			FingerResultHolder.resultMap.put("ENTERPRISE_SEAL_LIST", response.getEnterpriseSeal());
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}

	/**
	 * Package-private and stateless: sends only the stored ACCESS_TOKEN to enterpriseSeal and
	 * returns the parsed reply. Any SignetException passes up to the caller.
	 */
	static EnterPriseSealResponse enterpriseSeals(Context context) throws SignetException {
		EnterPriseSealRequest request = new EnterPriseSealRequest();
		request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
		return HttpUtils.post("enterpriseSeal", request, EnterPriseSealResponse.class);
	}
}
