/*
 * Collects the enterprise name and the images of all its seals into one EnterpriseResultInfo
 * stored under ENTERPRISE_RESULT_INFO, then posts 2104. It reuses static helpers:
 * CertListTask.enterpriseSeals lists the seals, then CertSelectTask.sealImage fetches each image
 * in the order the server listed them. A SignetException from any of these calls aborts the whole
 * task, so a partial image list is never published.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;

import cn.org.bjca.signet.coss.component.core.bean.params.EnterPriseImage;
import cn.org.bjca.signet.coss.component.core.bean.params.EnterpriseResultInfo;
import cn.org.bjca.signet.coss.component.core.bean.params.EnterpriseSeal;
import cn.org.bjca.signet.coss.component.core.bean.protocols.EnterPriseSealResponse;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：获取企业名称及全部企业印章（含图片）
 */
public class SignTypeTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;

	public SignTypeTask(Context context, Handler handler, Bundle extras) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
	}

	@Override
	public void run() {
		try {
			EnterPriseSealResponse response = CertListTask.enterpriseSeals(context);
			ArrayList<EnterPriseImage> images = new ArrayList<EnterPriseImage>();
			// One request per seal, run one after another on this thread. An empty seal list still
			// yields an empty image list and a success result.
			for (EnterpriseSeal enterpriseSeal : response.getEnterpriseSeal()) {
				images.add(CertSelectTask.sealImage(context, enterpriseSeal.getImageID()));
			}
			EnterpriseResultInfo enterpriseResultInfo = new EnterpriseResultInfo();
			enterpriseResultInfo.setGongsiname(response.getName());
			enterpriseResultInfo.setValue(images);
			FingerResultHolder.resultMap.put("ENTERPRISE_RESULT_INFO", enterpriseResultInfo);
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
