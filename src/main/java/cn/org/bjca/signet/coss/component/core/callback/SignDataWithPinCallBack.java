/*
 * Requests a signing job that a caller-supplied PIN authorizes, using request code 4002, and
 * forwards the SignDataPinResult to a subclass. getBundle sends the account ID, the sign job ID,
 * the PIN and the code together, and onSignetResult reads the shared SignDataPinResultHolder once
 * the activity has run.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.coss.component.core.holder.SignDataPinResultHolder;

/**
 *
 * 功能详述：获取signetPin
 */
public abstract class SignDataWithPinCallBack extends SignetBaseCallBack {

	public static Thread signetReqThread;

	private String algoPolicy = "";
	private String signType = "";
	private String memo = "";
	private String accessToken = "";

	private final int SIGN_FINISH = 5001;

	private boolean isUpdate = false;

	private Context context;

	private String msspID;

	private String signJobId;

	private String pin;

	private int requestCode;

	/**
	 * @Description:获取signetPin码
	 * @param context
	 * @param msspID
	 * @param signJobId
	 * @param pin
	 */
	public SignDataWithPinCallBack(Context context, String msspID, String signJobId, String pin) {
		super(context);
		this.context = context;
		this.msspID = msspID;
		this.signJobId = signJobId;
		this.pin = pin;
		// 4002 is the only request this class makes, since it has only this constructor.
		requestCode = 4002;
	}

	@Override
	public Bundle getBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);

		bundle.putString("BUNDLE_KEY_SIGN_ID", signJobId);

		// The PIN is always sent, since the only constructor takes one; SignDataBackPinCallBack
		// sends it only for code 3005.
		bundle.putString("BUNDLE_KEY_PIN", pin);

		bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
		return bundle;
	}

	@Override
	public void onSignetResult() {
		SignDataPinResultHolder signDataPinResultHolder = SignDataPinResultHolder.getInstance();
		// This reads the same holder as SignDataBackPinCallBack, so the value is the last one
		// stored there by either request.
		onSignDataPinResult(signDataPinResultHolder.getResult());
	}

	/**
	 * 功能描述：签名回调.
	 * @param result
	 */
	public abstract void onSignDataPinResult(SignDataPinResult result);
}
