/*
 * Holds four string values with no checks or defaults, so each reads null until its setter runs.
 * The accessors for sUrl are named getsUrl and setsUrl, so any code that maps values by accessor
 * name must use exactly those names.
 */
package cn.org.bjca.signet.coss.params;

public class CossQRContent {

    private String cv;

    private String id;

    private String o;

    private String sUrl;

    public String getCv() {
        return cv;
    }

    public String getId() {
        return id;
    }

    public String getO() {
        return o;
    }

    public String getsUrl() {
        return sUrl;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setO(String o) {
        this.o = o;
    }

    public void setsUrl(String sUrl) {
        this.sUrl = sUrl;
    }
}
