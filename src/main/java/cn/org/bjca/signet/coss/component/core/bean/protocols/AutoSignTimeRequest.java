/*
 * Extends RequestBase with one string, timeRegion, which is null until setTimeRegion is called;
 * nothing here checks its format.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

public class AutoSignTimeRequest extends RequestBase {

    private String timeRegion;

    public String getTimeRegion() {
        return timeRegion;
    }

    public void setTimeRegion(String timeRegion) {
        this.timeRegion = timeRegion;
    }
}
