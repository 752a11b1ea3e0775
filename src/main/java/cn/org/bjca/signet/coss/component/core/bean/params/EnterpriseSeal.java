/*
 * Plain data holder that pairs an image ID with a name for one enterprise seal. Both fields are
 * null until their setters are called.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class EnterpriseSeal {
    private String imageID;
    private String name;

    public String getImageID() {
        return imageID;
    }

    public String getName() {
        return name;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public void setName(String name) {
        this.name = name;
    }
}
