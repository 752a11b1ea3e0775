/*
 * Carries the inputs of one signing request to the signing activity and passes the SignDataResult
 * back to a subclass. Each constructor stores only the fields its kind of signing needs and fixes
 * a request code: 1002 by sign ID, 1008 with only the account ID, 1042 by document ID and image,
 * 3002 or 3004 with a PIN, 1036 for a batch and 1051 for offline signing. getBundle branches on
 * that code to choose the extras, and onSignetResult reads the shared SignDataResultHolder after
 * the activity finishes.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.coss.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.coss.component.core.enums.AlgoPolicy;
import cn.org.bjca.signet.coss.component.core.enums.DataType;
import cn.org.bjca.signet.coss.component.core.enums.SignType;
import cn.org.bjca.signet.coss.component.core.enums.SignWithPinType;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.holder.SignDataResultHolder;

import java.util.List;

/**
 * 功能详述：签名回调
 * 
 */
public abstract class SignDataCallBack extends SignetBaseCallBack {

	private int requestCode;

	private String msspID;

	private AlgoPolicy algoPolicy;

	private DataType dataType;

	private String offlineSignText;

	private SignType signType;

	private String memo;

	private List<SignDataInfos> dataInfoList;

	private String signId;

	private String pin;

	private String image;

	public SignDataCallBack(Context context, String msspID, String signId) {
		super(context);
		this.msspID = msspID;
		this.signId = signId;
		this.requestCode = 1002;
	}

	public SignDataCallBack(Context context, String msspID) {
		super(context);
		// For code 1008, getBundle adds nothing beyond the code and the account ID.
		this.requestCode = 1008;
		this.msspID = msspID;
	}

	@Deprecated
	public SignDataCallBack(Context context, String msspID, String signId,
			String image) {
		super(context);
		this.msspID = msspID;
		this.signId = signId;
		this.image = image;
		this.requestCode = 1042;
	}

	public SignDataCallBack(Context context, String msspID, String pin,
			SignWithPinType signType) {
		super(context);
		this.msspID = msspID;
		this.pin = pin;
		// If signType is neither PIN kind, requestCode keeps its default 0, and getBundle then
		// sends only the code and the ID.
		if (SignWithPinType.SIGN_QR_WITH_PIN.equals(signType)) {
			// For 3002, getBundle also sends BUNDLE_KEY_SIGN_ID, but this constructor leaves
			// signId null, so that extra is null.
			this.requestCode = 3002;
		}
		if (SignWithPinType.SIGN_CHALLENGE_PIN.equals(signType)) {
			this.requestCode = 3004;
		}

	}

	/**
	 * @Description:批量签名
	 * @param context
	 * @param msspID
	 * @param algoPolicy
	 * @param dataType
	 * @param signType
	 * @param memo
	 * @param signInfoList
	 */
	public SignDataCallBack(Context context, String msspID,
			AlgoPolicy algoPolicy, DataType dataType, SignType signType,
			String memo, List<SignDataInfos> signInfoList) {
		super(context);
		// The list is kept as given; getBundle later puts it into a static map instead of the
		// Bundle.
		this.requestCode = 1036;
		this.msspID = msspID;
		this.algoPolicy = algoPolicy;
		this.dataType = dataType;
		this.signType = signType;
		this.memo = memo;
		this.dataInfoList = signInfoList;
	}

	/**
	 * @Description:离线签名
	 * @param context
	 * @param msspID
	 * @param algoPolicy
	 * @param dataType
	 * @param signType
	 * @param originData
	 */
	public SignDataCallBack(Context context, String msspID,
			AlgoPolicy algoPolicy, DataType dataType, SignType signType,
			String originData) {
		super(context);
		this.requestCode = 1051;
		this.msspID = msspID;
		this.algoPolicy = algoPolicy;
		this.dataType = dataType;
		this.offlineSignText = originData;
		// The signType argument is not read; the offline form always sends SignType.SIGN.
		this.signType = SignType.SIGN;
	}

	@Override
	public final Bundle getBundle() {
		Bundle bundle = new Bundle();
		bundle.putInt("BUNDLE_KEY_REQ_CODE", this.requestCode);
		bundle.putString("BUNDLE_KEY_MSSP_ID", this.msspID);

		// Each branch tests one code and the codes differ, so at most one branch adds extras
		// beyond the code and the ID.
		if (this.requestCode == 1002) {
			bundle.putString("BUNDLE_KEY_SIGN_ID", this.signId);
		}
		if (this.requestCode == 3002) {
			bundle.putString("BUNDLE_KEY_SIGN_ID", this.signId);
			bundle.putString("BUNDLE_KEY_PIN", this.pin);

		}
		if (this.requestCode == 3004) {
			bundle.putString("BUNDLE_KEY_PIN", this.pin);

		}
		// algoPolicy, dataType and signType must be non-null for 1036 because toString is called
		// on each; the batch constructor stores them exactly as passed.
		if (this.requestCode == 1036) {
			bundle.putString("BUNDLE_KEY_ADD_SIGN_ALGO",
					this.algoPolicy.toString());
			bundle.putString("BUNDLE_KEY_ADD_SIGN_DATATYPE",
					this.dataType.toString());
			bundle.putString("BUNDLE_KEY_ADD_SIGN_TYPE",
					this.signType.toString());
			bundle.putString("BUNDLE_KEY_ADD_MEMO", this.memo);
			// 数据列表不经Bundle传递，放入共享参数表
			FingerResultHolder.paramMap.put("SIGN_DATA_LIST",
					this.dataInfoList);
		}
		// Sends the same three enum extras as the batch branch, with the original text in place of
		// the memo and the list. Here signType is always SIGN.
		if (this.requestCode == 1051) {
			bundle.putString("BUNDLE_KEY_ADD_SIGN_ALGO",
					this.algoPolicy.toString());
			bundle.putString("BUNDLE_KEY_ADD_SIGN_DATATYPE",
					this.dataType.toString());
			bundle.putString("BUNDLE_KEY_ADD_SIGN_TYPE",
					this.signType.toString());
			bundle.putString("BUNDLE_KEY_OFFLINE_SIGN_TEXT",
					this.offlineSignText);
		}
		if (this.requestCode == 1042) {
			// The 1042 form sends signId under the document ID key instead of the sign ID key.
			bundle.putString("BUNDLE_KEY_DOCU_ID", this.signId);
			bundle.putString("BUNDLE_KEY_DOCU_IMAGE", this.image);
		}

		return bundle;
	}

	@Override
	public final void onSignetResult() {
		SignDataResultHolder signDataResultHolder = SignDataResultHolder
				.getInstance();
		onSignDataResult(signDataResultHolder.getResult());
	}

	/**
	 * 功能描述：签名回调.
	 * @param result
	 */
	public abstract void onSignDataResult(SignDataResult result);
}
