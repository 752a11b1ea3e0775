/*
 * Extends SignetConfigBean, so besides appId and two option strings it also carries the inherited
 * signetServUrl through getSignetServUrl and setSignetServUrl.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class CoreApiConfigBean extends SignetConfigBean {
    private String appId;
    /**
     * Both options are kept as raw strings, not booleans, and this class does no parsing or
     * validation of their values.
     */
    private String keyBoardResetShow;
    private String useSelfSignCert;

    public String getAppId() {
        return appId;
    }

    public String getKeyBoardResetShow() {
        return keyBoardResetShow;
    }

    public String getUseSelfSignCert() {
        return useSelfSignCert;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setKeyBoardResetShow(String keyBoardResetShow) {
        this.keyBoardResetShow = keyBoardResetShow;
    }

    public void setUseSelfSignCert(String useSelfSignCert) {
        this.useSelfSignCert = useSelfSignCert;
    }
}
