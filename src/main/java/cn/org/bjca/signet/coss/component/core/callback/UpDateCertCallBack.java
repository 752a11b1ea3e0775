/*
 * Launches the signing activity for a certificate update and passes the SignDataResult from the
 * shared SignDataResultHolder to a subclass. The constructor stores the account ID, the sign ID
 * and a code given by the caller. getBundle sends only the account ID and the fixed code 2034.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.coss.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.coss.component.core.enums.AlgoPolicy;
import cn.org.bjca.signet.coss.component.core.enums.DataType;
import cn.org.bjca.signet.coss.component.core.enums.SignType;
import cn.org.bjca.signet.coss.component.core.holder.SignDataResultHolder;

import java.util.List;

/**
 *
 * 功能详述：更新证书
 */

public abstract class UpDateCertCallBack extends SignetBaseCallBack {

	private AlgoPolicy algoPolicy;

	private List<SignDataInfos> dataInfoList;

	private DataType dataType;

	private String image;

	private String memo;

	private String offlineSignText;

	private String pin;

	private SignType signType;

	private String msspID;

	private String signId;

	private int requestCode;

	public UpDateCertCallBack(Context context, String msspID, String signId, int code) {
		super(context);
		this.msspID = msspID;
		this.signId = signId;
	    // The code is stored, but getBundle never reads it, so every instance requests 2034.
	    this.requestCode = code;
	}

	@Override
	public final Bundle getBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("BUNDLE_KEY_MSSP_ID", this.msspID);
		// The code is fixed at 2034 whatever requestCode holds, and signId is not sent either.
		bundle.putInt("BUNDLE_KEY_REQ_CODE", 2034);
		return bundle;
	}

	@Override
	public final void onSignetResult() {
		SignDataResultHolder signDataResultHolder = SignDataResultHolder
				.getInstance();
		// SignDataCallBack reads this same holder, so the result is whatever that holder stored
		// last.
		onCertUpdateResult(signDataResultHolder.getResult());
	}

	/**
	 * 功能描述：证书更新回调.
	 * @param result
	 */
	public abstract void onCertUpdateResult(SignDataResult result);
}
