/*
 * Requests one page of the user's signing jobs, filtered by list type and date range, and copies
 * the paging results into FingerResultHolder.resultMap. run flattens the SignListInfo into a
 * string map carried in the extMap of a plain RequestBase. It posts that to signList with the
 * stored access token. It then sends 2104 on success or forwards the SignetException.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

import cn.org.bjca.signet.coss.component.core.bean.params.SignListInfo;
import cn.org.bjca.signet.coss.component.core.bean.protocols.RequestBase;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.HttpUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.protocol.CossGetSignDataListResponse;

/**
 * 功能详述：按类型、起止日期分页获取用户的签名任务列表
 */
public class SignListTask implements Runnable {
	private final Context context;
	private final SignListInfo signListInfo;
	private final Handler handler;

	public SignListTask(Context context, SignListInfo signListInfo, Handler handler) {
		this.context = context;
		this.signListInfo = signListInfo;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Every value travels as a string. Numeric fields go through String.valueOf, so page 2 of
		// size 20 becomes "2" and "20". The dates are passed exactly as given.
		HashMap<String, String> extMap = new HashMap<String, String>();
		extMap.put("pageNum", String.valueOf(signListInfo.getPageNum()));
		extMap.put("pageSize", String.valueOf(signListInfo.getPageSize()));
		extMap.put("signListType", String.valueOf(signListInfo.getSignListType()));
		extMap.put("beginDate", signListInfo.getBeginDate());
		extMap.put("endDate", signListInfo.getEndDate());
		RequestBase request = new RequestBase();
		request.setAccessToken(ConfigUtils.getValue(context, "ACCESS_TOKEN"));
		request.setExtMap(extMap);
		try {
			CossGetSignDataListResponse response = HttpUtils.post("signList", request, CossGetSignDataListResponse.class);
			// All six paging values are copied as the server reported them. A caller should take
			// the page actually returned from PAGE_NUM and PAGE_SIZE rather than from what it
			// asked for.
			FingerResultHolder.resultMap.put("SIGN_LIST", response.getSignList());
			FingerResultHolder.resultMap.put("TOTAL_NUM", response.getTotalNum());
			FingerResultHolder.resultMap.put("TOTAL_PAGE", response.getTotalPage());
			FingerResultHolder.resultMap.put("CURRENT_NUM", response.getCurrentNum());
			FingerResultHolder.resultMap.put("PAGE_NUM", response.getPageNum());
			FingerResultHolder.resultMap.put("PAGE_SIZE", response.getPageSize());
			// The success pair is written last, after all paging entries, just before the handler
			// is notified.
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
