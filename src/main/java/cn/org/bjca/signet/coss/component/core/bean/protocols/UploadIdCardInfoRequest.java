package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

/**
 * Standalone request bean with no base class and no accessToken. Every field but version starts
 * null, and setters store values as given.
 */
public class UploadIdCardInfoRequest {

    private String appId;

    /**
     * Stored by reference, not copied.
     */
    private Map<String, String> extMap;

    /**
     * idCard and idCardType are independent strings. Nothing here checks that they agree or that
     * either is set.
     */
    private String idCard;

    private String idCardType;

    private String image;

    private String name;

    /**
     * Defaults to "2.0" per instance. setVersion may overwrite it with null.
     */
    private String version = "2.0";

    /**
     * Gets the value of appId.
     *
     * @return the value of appId
     */
    public String getAppId() {
        return appId;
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
     * Gets the value of idCard.
     *
     * @return the value of idCard
     */
    public String getIdCard() {
        return idCard;
    }

    /**
     * Gets the value of idCardType.
     *
     * @return the value of idCardType
     */
    public String getIdCardType() {
        return idCardType;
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
     * Gets the value of name.
     *
     * @return the value of name
     */
    public String getName() {
        return name;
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
     * Sets the appId.
     *
     * @param appId appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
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
     * Sets the idCard.
     *
     * @param idCard idCard
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * Sets the idCardType.
     *
     * @param idCardType idCardType
     */
    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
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
     * Sets the name.
     *
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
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
