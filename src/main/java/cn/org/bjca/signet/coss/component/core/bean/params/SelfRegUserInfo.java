/*
 * Plain data holder that pairs a user ID with an auth code. Fields stay null until set, and
 * nothing here checks either value.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class SelfRegUserInfo {
    private String userId;
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
