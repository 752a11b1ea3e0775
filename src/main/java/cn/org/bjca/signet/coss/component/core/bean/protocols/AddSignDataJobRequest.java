/*
 * Describes a new signing job to submit: an algorithm policy, a data type, a memo, a signature
 * type and a list of SignDataInfos items. It inherits from MsspRequestAuthBase rather than
 * declaring its own token or version. The list reference is stored and returned exactly as given,
 * so it is null until set.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;

import java.util.List;

/**
 * 新增签名任务请求
 */
public class AddSignDataJobRequest extends MsspRequestAuthBase{
	
	private String algoPolicy;
	private String dataType;
	private String memo;
	private List<SignDataInfos> signDataInfos;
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
	public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}
	public void setSignType(String signType) {
		this.signType = signType;
	}
	
}
