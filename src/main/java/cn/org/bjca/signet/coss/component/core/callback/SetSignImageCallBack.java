/*
 * Starts the signing activity to set an account's signature image, either handwritten or another
 * kind, and hands the resulting SignImageResult to a subclass. The image type only chooses the
 * request code. getBundle sends that code with the ID, and onSignetResult reads the shared
 * SignImageResultHolder.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.coss.component.core.enums.SetSignImgType;
import cn.org.bjca.signet.coss.component.core.holder.SignImageResultHolder;

public abstract class SetSignImageCallBack extends SignetBaseCallBack {

	private String msspID;
	private int requestCode;

	public SetSignImageCallBack(Context context, String msspID,
			SetSignImgType signImgType) {
		super(context);
		this.msspID = msspID;
		// SET_HANDWRITING gives 1010, and every other value, or null, gives 1013.
		this.requestCode = (signImgType == SetSignImgType.SET_HANDWRITING) ? 1010
				: 1013;
	}

	@Override
	public final Bundle getBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
		bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
		return bundle;
	}

	@Override
	public final void onSignetResult() {
		SignImageResultHolder signImgHolder = SignImageResultHolder
				.getInstance();
		onSetSignImageResult(signImgHolder.getResult());
	}

	/**
	 * 设置签名图片
	 * @param result
	 */
	public abstract void onSetSignImageResult(SignImageResult result);
}
