/*
 * Asks the signing activity for a PIN-related signing step, either by sign job ID with code 1078
 * or with a PIN supplied by the caller with code 3005, then forwards the SignDataPinResult to a
 * subclass. getBundle always includes the account ID, the sign job ID and the code, and adds the
 * PIN only for the PIN form.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.coss.component.core.enums.SignWithPinType;
import cn.org.bjca.signet.coss.component.core.holder.SignDataPinResultHolder;

/**
 *
 * 功能详述：获取signetPin
 */
public abstract class SignDataBackPinCallBack extends SignetBaseCallBack {

	private Context context;

	private String msspID;

	private String signJobId;

	private int requestCode;

	private String pin;

	/**
	 * @Description:获取signetPin码
	 * @param context
	 * @param msspID
	 * @param signJobId
	 */
	public SignDataBackPinCallBack(Context context, String msspID, String signJobId) {
		super(context);
		this.context = context;
		this.msspID = msspID;
		this.signJobId = signJobId;
		// This form leaves pin null, and getBundle leaves the PIN out for code 1078.
		requestCode = 1078;
	}
	/**
	 * @Description:获取signetPin码
	 * @param context
	 * @param msspID
	 * @param pin
	 * @param signPinType
	 */
	public SignDataBackPinCallBack(Context context, String msspID, String pin, SignWithPinType signPinType) {
		// signPinType is not read, so any value gives 3005; signJobId stays null and is still put
		// into the Bundle under the sign ID key.
		super(context);
		this.msspID = msspID;
		this.pin = pin;
		requestCode = 3005;
	}

	@Override
	public Bundle getBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);

		bundle.putString("BUNDLE_KEY_SIGN_ID", signJobId);

		// Code 3005, the one the PIN constructor sets, is what makes the PIN go into the Bundle
		// here.
		if (requestCode == 1079 || requestCode == 3005) {
			bundle.putString("BUNDLE_KEY_PIN", pin);
		}
		bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
		return bundle;
	}

	@Override
	public void onSignetResult() {
		SignDataPinResultHolder signDataPinResultHolder = SignDataPinResultHolder.getInstance();
		onSignDataPinResult(signDataPinResultHolder.getResult());
	}

	/**
	 * 获取signetPin码
	 * @param result
	 */
	public abstract void onSignDataPinResult(SignDataPinResult result);
}
