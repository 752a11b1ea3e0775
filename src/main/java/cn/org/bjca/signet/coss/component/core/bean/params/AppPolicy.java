/*
 * Carries an application's policy settings: a live-check flag and action, a device-count limit, a
 * list of channel IDs and a list of CertPolicy entries. The getters hand back the stored lists
 * themselves, so changes made through a returned list show up in the bean.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

import java.util.ArrayList;
import java.util.List;

public class AppPolicy {
    /**
     * Unset primitives keep the Java defaults, so mobileLiveCheck reads false and maxDeviceCount
     * reads 0 until a setter runs.
     */
    private boolean mobileLiveCheck;
    private String liveCheckAction;
    private int maxDeviceCount;
    private List<String> CAChannelIds;
    /**
     * Declared as ArrayList rather than List, so setCertPolicys accepts only an ArrayList or a
     * subclass of it.
     */
    private ArrayList<CertPolicy> certPolicys;

    public List<String> getCAChannelIds() {
        return CAChannelIds;
    }

    public ArrayList<CertPolicy> getCertPolicys() {
        return certPolicys;
    }

    public String getLiveCheckAction() {
        return liveCheckAction;
    }

    public int getMaxDeviceCount() {
        return maxDeviceCount;
    }

    public boolean isMobileLiveCheck() {
        return mobileLiveCheck;
    }

    public void setCAChannelIds(List<String> CAChannelIds) {
        this.CAChannelIds = CAChannelIds;
    }

    public void setCertPolicys(ArrayList<CertPolicy> certPolicys) {
        this.certPolicys = certPolicys;
    }

    public void setLiveCheckAction(String liveCheckAction) {
        this.liveCheckAction = liveCheckAction;
    }

    public void setMaxDeviceCount(int maxDeviceCount) {
        this.maxDeviceCount = maxDeviceCount;
    }

    public void setMobileLiveCheck(boolean mobileLiveCheck) {
        this.mobileLiveCheck = mobileLiveCheck;
    }
}
