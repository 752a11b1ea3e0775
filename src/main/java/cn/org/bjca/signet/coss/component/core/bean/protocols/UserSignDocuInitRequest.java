package cn.org.bjca.signet.coss.component.core.bean.protocols;

import java.util.Map;

public class UserSignDocuInitRequest extends MsspRequestAuthBase {

    /**
     * Declared here; stored by reference and null until set.
     */
    private Map<String, String> extMap;

    private String id;

    private String image;

    /**
     * Kept explicitly, since the token constructor below would otherwise remove the default no-arg
     * constructor.
     */
    public UserSignDocuInitRequest() {
    }

    /**
     * Hands the token to the MsspRequestAuthBase constructor.
     */
    public UserSignDocuInitRequest(String accessToken) {
        super(accessToken);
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
     * Gets the value of id.
     *
     * @return the value of id
     */
    public String getId() {
        return id;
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
     * Sets the extMap.
     *
     * @param extMap extMap
     */
    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    /**
     * Sets the id.
     *
     * @param id id
     */
    public void setId(String id) {
        this.id = id;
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
