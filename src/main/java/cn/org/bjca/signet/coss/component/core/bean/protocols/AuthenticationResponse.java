/*
 * Holds what an authentication call returns for signing: a signing job id, the string waiting to
 * be signed, an algorithm policy, a signature type, a memo, and a data type paired with its value.
 * It does not extend MsspResponseBase, so it has no error code or message of its own. It is the
 * only bean in these files that overrides toString.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * <pre>
 * 功能描述: 认证返回包
 * </pre>
 */
public class AuthenticationResponse {
	
	//签名任务ID
	private String signJobId;
	//待签字字符串
	private String waitSignJobHash;
	//签名算法策略
	private String algoPolicy;
	//签名类型
	private String signType;
	//附加信息
	private String memo;
	//签名信息-类型
	private String dataType;
	//签名信息-信息
	private String signParame;
	
	public String getAlgoPolicy() {
		return algoPolicy;
	}
	public String getDataType() {
		return dataType;
	}
	public String getMemo() {
		return memo;
	}
	public String getSignJobId() {
		return signJobId;
	}
	public String getSignParame() {
		return signParame;
	}
	public String getSignType() {
		return signType;
	}
	public String getWaitSignJobHash() {
		return waitSignJobHash;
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
	public void setSignJobId(String signJobId) {
		this.signJobId = signJobId;
	}
	public void setSignParame(String signParame) {
		this.signParame = signParame;
	}
	public void setSignType(String signType) {
		this.signType = signType;
	}
	public void setWaitSignJobHash(String waitSignJobHash) {
		this.waitSignJobHash = waitSignJobHash;
	}
	
	/**
	 * Lists all seven fields in declaration order, each in single quotes. An unset field prints as
	 * the text null inside the quotes, for example signJobId='null'.
	 */
	@Override
	public String toString() {
		return "AuthenticationResponse{" +
				"signJobId='" + signJobId + '\'' +
				", waitSignJobHash='" + waitSignJobHash + '\'' +
				", algoPolicy='" + algoPolicy + '\'' +
				", signType='" + signType + '\'' +
				", memo='" + memo + '\'' +
				", dataType='" + dataType + '\'' +
				", signParame='" + signParame + '\'' +
				'}';
	}

}
