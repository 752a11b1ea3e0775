/*
 * Base for the request bodies: supplies a version, a transaction id and an access token that every
 * subclass inherits, with the id and version filled in when the object is built.
 */
package cn.org.bjca.signet.coss.protocol;

import cn.org.bjca.signet.coss.component.core.utils.InputChecker;

/**
 * 请求报文基本信息类
 *
 */

public class CossRequestBase {

    /**
     * Defaults to "1.0" for every request unless setVersion replaces it.
     */
    private String version = "1.0";
    /**
     * 交易id
     */
    private String transId;

    /**
     * 应用访问token
     */
    private String accessToken;

    public CossRequestBase(){
        // Uses the current time in milliseconds as decimal text, turned into bytes with the
        // platform default charset and passed through InputChecker.encode; requests built in the
        // same millisecond start from identical bytes, and setTransId can overwrite the result.
        transId = InputChecker.encode(String.valueOf(System.currentTimeMillis()).getBytes());
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTransId() {
        return transId;
    }

    public String getVersion() {
        return version;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
