/*
 * Collects what a signing call returns: a job id, the certificate, an OfflineSignResult, the
 * SignDataInfos list and a token, on top of SignetBaseResult. LoginResult extends it without
 * adding fields, so both share this shape.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;

import java.util.List;

public class SignDataResult extends SignetBaseResult {
	/** 返回事务号 **/
	private String signDataJobId;
	/** 返回签名证书信息 **/
	private String cert;
	/**
	 * Stays null unless setOfflineSignResult is called, so readers must check for null before
	 * using it; the same holds for the list, which is stored by reference.
	 */
	private OfflineSignResult offlineSignResult;
	/** 签名结束返回的信息 **/
	private List<SignDataInfos> signDataInfos;
	/** 签名口令 **/
	private String token;

	public String getCert() {
		return cert;
	}

	public OfflineSignResult getOfflineSignResult() {
		return offlineSignResult;
	}

	public List<SignDataInfos> getSignDataInfos() {
		return signDataInfos;
	}

	public String getSignDataJobId() {
		return signDataJobId;
	}

	public String getToken() {
		return token;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public void setOfflineSignResult(OfflineSignResult offlineSignResult) {
		this.offlineSignResult = offlineSignResult;
	}

	public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}

	public void setSignDataJobId(String signDataJobId) {
		this.signDataJobId = signDataJobId;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
