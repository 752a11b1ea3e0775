/*
 * Clears stored certificates and their keys for one mssp id under the current app id. ALL_CERT
 * expands to four online types and ALL_OFFLINE_CERT to two offline types, while any other type is
 * cleared alone. The outcome is returned as a SignetBaseResult.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.content.Context;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.enums.CertType;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.store.CertStore;

public class CertClearer {

	public static SignetBaseResult clear(Context context, String msspId, CertType certType) {
		CertType[] certTypes = new CertType[] { certType };
		if (certType == CertType.ALL_CERT) {
			certTypes = new CertType[] {
					CertType.RSA_SIGN_CERT,
					CertType.RSA_AUTH_CERT,
					CertType.SM2_SIGN_CERT,
					CertType.SM2_AUTH_CERT
			};
		} else if (certType == CertType.ALL_OFFLINE_CERT) {
			certTypes = new CertType[] { CertType.RSA_OFFLINE_SIGN_CERT, CertType.SM2_OFFLINE_SIGN_CERT };
		}
		String appId = SignetCossApiCore.getInstance().getAppId();
		SignetBaseResult result = new SignetBaseResult();
		try {
			for (int i = 0; i < certTypes.length; i++) {
				// For a type whose toString is RSA_SIGN_CERT, empty values are written under
				// _RSA_SIGN_CERT and _RSA_SIGN_KEY.
				String certKey = "_" + certTypes[i].toString();
				CertStore.getInstance(context).saveValue(msspId, appId, certKey, "");
				CertStore.getInstance(context).saveValue(msspId, appId, certKey.replace("_CERT", "_KEY"), "");
			}
			result.setErrCode("0x00000000");
			result.setErrMsg("成功");
		} catch (SignetException e) {
			result.setErrCode(e.getErrCode());
			result.setErrMsg(e.getErrMsg());
		}
		return result;
	}
}
