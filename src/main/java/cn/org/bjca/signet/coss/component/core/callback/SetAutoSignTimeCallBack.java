/*
 * Asks the signing activity to set an automatic signing time for one account, then passes the
 * outcome to a subclass. The constructor fixes request code 4006. getBundle packs that code with
 * the ID and the time for the activity that jump starts. Once the activity has run, onSignetResult
 * reads the shared AutoSignTimeResultHolder.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.holder.AutoSignTimeResultHolder;

public abstract class SetAutoSignTimeCallBack extends SignetBaseCallBack {
	private String msspID;

	private Context mContext;

	private int autoSignTime;

	private int requestCode;

	public SetAutoSignTimeCallBack(Context context, String msspID, int autoSignTime) {
		super(context);
		this.msspID = msspID;
		this.mContext = context;
		this.autoSignTime = autoSignTime;
		// getBundle sends this fixed code, so the activity handles the request as the
		// auto-sign-time one.
		requestCode = 4006;
	}

	@Override
	public Bundle getBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
		bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
		bundle.putInt("BUNDLE_AUTO_SIGN_TIME", autoSignTime);
		return bundle;
	}

	@Override
	public void onSignetResult() {
		AutoSignTimeResultHolder setTimeHolder = AutoSignTimeResultHolder
				.getInstance();
		// The result is read from the singleton holder, not from this object, so it is whatever
		// value was last stored there.
		onSetAutoSignTime(setTimeHolder.getResult());
	}

	public abstract void onSetAutoSignTime(SignetBaseResult result);
}
