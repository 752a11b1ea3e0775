/*
 * Reports a key's state string, a retry count and a remaining lock time, on top of
 * MsspResponseBase. times and lockTime are primitives, so an unset value reads as 0, the same as a
 * real zero.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

public class GetKeyStateResponse extends MsspResponseBase{
	/**
	 * 重试次数
	 */
	private int times;
	/**
	 * 当前状态
	 */
	private String state;
	/**
	 * 剩余时间
	 */
	private long lockTime;
	public int getTimes() {
		return times;
	}
	public String getState() {
		return state;
	}
	public long getLockTime() {
		return lockTime;
	}
	public void setTimes(int times) {
		this.times = times;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setLockTime(long lockTime) {
		this.lockTime = lockTime;
	}
	
}
