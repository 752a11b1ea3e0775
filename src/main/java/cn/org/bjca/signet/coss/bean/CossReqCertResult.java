/*
 * Carries the msspID and name returned by registration, copied together with the error fields by
 * TransResultFactory from a RegisterResult.
 */
package cn.org.bjca.signet.coss.bean;

// 用户注册结果返回类
public class CossReqCertResult extends CossResultBase {

    private String msspID;
    private String name;

    public CossReqCertResult() {

    }

    public String getMsspID() {
        return msspID;
    }

    public String getName() {
        return name;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
