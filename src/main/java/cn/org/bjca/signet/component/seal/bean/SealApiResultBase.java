/*
 * Serializable carrier for an error code and an error message. The two strings are independent,
 * have plain accessors and are not validated. serialVersionUID is pinned at 1, so the
 * serialization version id does not change when the class is recompiled.
 */
package cn.org.bjca.signet.component.seal.bean;

import java.io.Serializable;

public class SealApiResultBase implements Serializable {

    private static final long serialVersionUID = 1L;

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
