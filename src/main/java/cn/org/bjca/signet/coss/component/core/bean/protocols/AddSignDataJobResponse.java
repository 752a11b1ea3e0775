/*
 * Mirrors the fields of AddSignDataJobRequest (algorithm policy, data type, memo, signature type
 * and the SignDataInfos list) and adds signDataGroupId. The shared error, version and extension
 * fields come from MsspResponseBase.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;

import java.util.List;

/**
 * 新增签名任务响应
 */
public class AddSignDataJobResponse extends MsspResponseBase {
	// 算法策略
	private String algoPolicy;
	// 签名数据类型
	private String dataType;
	// 附加信息
	private String memo;
	// 签名任务ID
	private String signDataGroupId;
	// 待签名信息列表
	private List<SignDataInfos> signDataInfos;
	// 签名类型
	private String signType;

	public String getAlgoPolicy() {
		return algoPolicy;
	}

	public String getDataType() {
		return dataType;
	}

	public String getMemo() {
		return memo;
	}

	/**
	 * This is the only field here with no counterpart in AddSignDataJobRequest; it is null until
	 * setSignDataGroupId is called.
	 */
	public String getSignDataGroupId() {
		return signDataGroupId;
	}

	/**
	 * Returns the stored list itself, so entries changed through it also change this response.
	 */
	public List<SignDataInfos> getSignDataInfos() {
		return signDataInfos;
	}

	public String getSignType() {
		return signType;
	}

	public void setAlgoPolicy(String algoPolicy) {
		this.algoPolicy = algoPolicy;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setSignDataGroupId(String signDataGroupId) {
		this.signDataGroupId = signDataGroupId;
	}

	public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}
}
