/*
 * Holds one msspID string on top of the SignetBaseResult fields.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

public class FindBackUserResult extends SignetBaseResult {
    private String msspID;

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }
}
