/*
 * Signs text offline on the calling thread. It picks SM2 or RSA from the algorithm policy and
 * loads the stored offline certificate and encrypted key for the current user and app from
 * CertStore. It then decrypts the key with the PIN and signs the UTF-8 bytes of the text. On
 * success, the OfflineSignResult and success codes are in FingerResultHolder.resultMap before
 * message 2104 goes to the handler; otherwise the SignetException goes there.
 */
package cn.org.bjca.signet.coss.component.core.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.nio.charset.StandardCharsets;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.results.OfflineSignResult;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.CryptoUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

/**
 * 功能详述：离线签名：用PIN码解密离线私钥，签署原文
 */
public class AddSignDataTask implements Runnable {
	private final Context context;
	private final Handler handler;
	private final Bundle extras;
	private final String pin;

	public AddSignDataTask(Context context, Handler handler, Bundle extras, String pin) {
		this.context = context;
		this.handler = handler;
		this.extras = extras;
		this.pin = pin;
	}

	@Override
	public void run() {
		String algoPolicy = extras.getString("BUNDLE_KEY_ADD_SIGN_ALGO");
		// Any policy containing SM2 selects SM2. Every other value, including an unrecognised one,
		// falls back to RSA.
		String algo = algoPolicy.contains("SM2") ? "SM2" : "RSA";
		// For example, algo SM2 with sign type "x" gives the prefix _SM2_OFFLINE_X, read back as
		// _SM2_OFFLINE_X_CERT and _SM2_OFFLINE_X_KEY.
		String prefix = "_" + algo + "_OFFLINE_" + extras.getString("BUNDLE_KEY_ADD_SIGN_TYPE").toUpperCase();
		String msspId = ConfigUtils.getValue(context, "CURRENT_MSSP_ID");
		String appId = SignetCossApiCore.getInstance().getAppId();
		try {
			OfflineSignResult offlineSignResult = new OfflineSignResult();
			offlineSignResult.setSignCert(CertStore.getInstance(context).getValue(msspId, appId, prefix + "_CERT"));
			offlineSignResult.setSignatrue(CryptoUtils.sign(
					CryptoUtils.decryptKey(CertStore.getInstance(context).getValue(msspId, appId, prefix + "_KEY"), algo, pin),
					extras.getString("BUNDLE_KEY_OFFLINE_SIGN_TEXT").getBytes(StandardCharsets.UTF_8), algoPolicy));
			// The results are written before the message is sent, so whatever reads the map after
			// 2104 finds them in place.
			FingerResultHolder.resultMap.put("OFFLINE_SIGN_RESULT", offlineSignResult);
			FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
			FingerResultHolder.resultMap.put("ERR_MSG", "成功");
			SignetUtils.sendMessage(2104, null, handler);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}
}
