package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

/**
 * Has the same accessToken, extMap and version fields as RequestBase plus image, but does not
 * extend it. Changes to RequestBase therefore do not reach this class.
 */
public class UploadLiveImgRequest {

    private String accessToken;

    private Map<String, String> extMap;

    private String image;

    /**
     * Defaults to "2.0" until setVersion replaces it.
     */
    private String version = "2.0";

    /**
     * Gets the value of accessToken.
     *
     * @return the value of accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets the value of extMap.
     *
     * @return the value of extMap
     */
    public Map<String, String> getExtMap() {
        return extMap;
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
     * Gets the value of version.
     *
     * @return the value of version
     */
    public String getVersion() {
        return version;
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
     * Sets the extMap.
     *
     * @param extMap extMap
     */
    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    /**
     * Sets the image.
     *
     * @param image image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Sets the version.
     *
     * @param version version
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
