/*
 * Has the same three fields as ActiveCodeBean (data, operType and version), but here version has
 * no default and stays null until setVersion is called.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class ScanSignCodeBean {
    private String data;
    private String operType;
    private String version;

    public String getData() {
        return data;
    }

    public String getOperType() {
        return operType;
    }

    public String getVersion() {
        return version;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
