/*
 * Holds one server URL string, and CoreApiConfigBean extends this class to add further settings.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class SignetConfigBean {
    private String signetServUrl;

    public String getSignetServUrl() {
        return signetServUrl;
    }

    public void setSignetServUrl(String signetServUrl) {
        this.signetServUrl = signetServUrl;
    }
}
