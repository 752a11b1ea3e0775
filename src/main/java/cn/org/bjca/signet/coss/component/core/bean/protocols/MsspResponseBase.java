/*
 * Base class for the response beans here, holding an error code, message and trace, a version, and
 * an extension map. A new instance starts with errCode "0", an empty message and trace, and
 * version "2.0"; extMap starts as null.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

public class MsspResponseBase{
	
	//错误码
	private String errCode = "0";
	//错误消息
	private String errMsg = "";
	//错误跟踪信息
	private String errTrace = "";
    
	// 版本信息
	private String version = "2.0";
	
	//扩展字段
	private Map<String, String> extMap;
	
	public String getErrCode() {
		return errCode;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public String getErrTrace() {
		return errTrace;
	}
	public Map<String, String> getExtMap() {
		return extMap;
	}
	public String getVersion() {
		return version;
	}
	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setErrTrace(String errTrace) {
		this.errTrace = errTrace;
	}
	/**
	 * Does nothing for null, which keeps any earlier trace. Otherwise it overwrites errTrace with
	 * the throwable's message, which is null for something like new RuntimeException(), so
	 * errTrace can become null here.
	 */
	public void setErrTraceByException(Throwable e){
        if(e == null){
        	return;
        }
        
        this.errTrace = e.getMessage();
	}
	public void setExtMap(Map<String, String> extMap) {
		this.extMap = extMap;
	}
	public void setVersion(String version) {
		this.version = version;
	}

}
