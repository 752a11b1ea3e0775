/*
 * A mutable error code and message pair with plain accessors. Unlike SealApiResultBase it is not
 * Serializable, and subclasses add their payload fields.
 */
package cn.org.bjca.signet.coss.bean;

// 接口返回结果基类
public class CossResultBase {
    private String errCode;
    private String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
