/*
 * Asks the signing activity to turn fingerprint use on or off for an account, or to run a
 * fingerprint operation that carries a PIN, then passes the result to a subclass. Each constructor
 * picks a request code. getBundle turns the ID, the code and, for the PIN form only, the PIN into
 * launch extras. onSignetResult reads the stored fingerprint result after the activity has run.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.enums.SetFingerOperType;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public abstract class SetFingerCallBack extends SignetBaseCallBack {

	private String msspID;
	private SetFingerOperType operType;
	private int requestCode;
	private String pin;

	/**
	 * @Description:指纹开通、关闭回调
	 * @param context
	 * @param msspID
	 * @param operType
	 */

	public SetFingerCallBack(Context context, String msspID,
			SetFingerOperType operType) {
		super(context);
		this.msspID = msspID;
		this.operType = operType;
		// ENABLE_FINGER maps to 1031, and any other operType, null included, maps to 1032.
		this.requestCode = (operType == SetFingerOperType.ENABLE_FINGER) ? 1031
				: 1032;
	}

	/**
	 * @Description:携带PIN码的指纹操作
	 * @param context
	 * @param msspID
	 * @param operType
	 * @param pin
	 */
	public SetFingerCallBack(Context context, String msspID,
			SetFingerOperType operType, String pin) {
		super(context);
		this.msspID = msspID;
		this.operType = operType;
		this.pin = pin;
		// The PIN form always uses 1033 whatever operType is, so here operType does not change the
		// request.
		this.requestCode = 1033;
	}

	private SetFingerCallBack(Context context) {
		super(context);
	}

	@Override
	public final Bundle getBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
		bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
		// Only the PIN constructor sets 1033, so the PIN key is present exactly for that form.
		if (requestCode == 1033) {
			bundle.putString("BUNDLE_KEY_PIN", pin);
		}
		return bundle;
	}

	@Override
	public final void onSignetResult() {
		// The result comes from a static getter on FingerResultHolder rather than from a value
		// kept by this object.
		SignetBaseResult fingerResult = FingerResultHolder
				.getSetFingerResult();
		onSetFingerResult(fingerResult);
	}

	/**
	 * 指纹操作结果
	 * @param result
	 */
	public abstract void onSetFingerResult(SignetBaseResult result);
}
