package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * Response bean that extends MsspResponseBase. accessToken, signImage and userName are all null
 * until set. The field is named userName here, where other responses in this package use name.
 */
public class UserAutoLoginResponse extends MsspResponseBase {

    private String accessToken;

    private String signImage;

    private String userName;

    /**
     * Gets the value of accessToken.
     *
     * @return the value of accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets the value of signImage.
     *
     * @return the value of signImage
     */
    public String getSignImage() {
        return signImage;
    }

    /**
     * Gets the value of userName.
     *
     * @return the value of userName
     */
    public String getUserName() {
        return userName;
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
     * Sets the signImage.
     *
     * @param signImage signImage
     */
    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }

    /**
     * Sets the userName.
     *
     * @param userName userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
