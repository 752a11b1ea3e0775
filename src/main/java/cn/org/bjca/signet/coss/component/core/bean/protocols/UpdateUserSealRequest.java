package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * Carries only a token and an image string. Unlike most requests here, it has no version or extMap
 * field.
 */
public class UpdateUserSealRequest {

    private String accessToken;

    private String image;

    /**
     * Gets the value of accessToken.
     *
     * @return the value of accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets the value of image.
     *
     * @return the value of image
     */
    public String getImage() {
        return image;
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
     * Sets the image.
     *
     * @param image image
     */
    public void setImage(String image) {
        this.image = image;
    }
}
