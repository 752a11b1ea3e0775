/*
 * Refers to a user by two strings, msspID and name, each with a plain getter and setter and each
 * null until set.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class ParamUserRef {
    private String msspID;
    private String name;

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
