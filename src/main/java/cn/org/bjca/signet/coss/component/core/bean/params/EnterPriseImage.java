/*
 * A Serializable record of an image id, a name and an image string, all settable without checks.
 * serialVersionUID is fixed at 1, so the serialization version id does not change when the class
 * is recompiled.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

import java.io.Serializable;

public class EnterPriseImage implements Serializable {
    private static final long serialVersionUID = 1L;
    private String imageID;
    private String name;
    private String image;

    public String getImage() {
        return image;
    }

    public String getImageID() {
        return imageID;
    }

    public String getName() {
        return name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
