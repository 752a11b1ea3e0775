package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * Response bean that extends MsspResponseBase. All five fields are plain strings that remain null
 * until the matching setter runs. No setter trims or checks its value, so empty and null strings
 * are kept exactly as given.
 */
public class RegWithUserAccountResponse extends MsspResponseBase {

    private String accessToken;

    private String appPolicy;

    private String mobile;

    private String name;

    private String userId;

    /**
     * Gets the value of accessToken.
     *
     * @return the value of accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets the value of appPolicy.
     *
     * @return the value of appPolicy
     */
    public String getAppPolicy() {
        return appPolicy;
    }

    /**
     * Gets the value of mobile.
     *
     * @return the value of mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * Gets the value of name.
     *
     * @return the value of name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the value of userId.
     *
     * @return the value of userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets the accessToken.
     *
     * @param accessToken accessToken
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Sets the appPolicy.
     *
     * @param appPolicy appPolicy
     */
    public void setAppPolicy(String appPolicy) {
        this.appPolicy = appPolicy;
    }

    /**
     * Sets the mobile.
     *
     * @param mobile mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Sets the name.
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the userId.
     *
     * @param userId userId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
