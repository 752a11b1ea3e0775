/*
 * Request body naming a user, a key and an app. Its transaction id and version come from
 * CossRequestBase, whose constructor runs first and sets transId.
 */
package cn.org.bjca.signet.coss.protocol;

public class CossAskForCertRequest extends CossRequestBase{

    private String userId;
    private String keyId;
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints only the three fields declared here, each in quotes; the inherited version,
        // transId and accessToken are left out of the output.
        return "CossAskForCertRequest{" +
                "userId='" + userId + '\'' +
                ", keyId='" + keyId + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
