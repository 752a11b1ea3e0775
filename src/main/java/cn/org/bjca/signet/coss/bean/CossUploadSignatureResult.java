/*
 * Adds one image string to the inherited error code and message.
 */
package cn.org.bjca.signet.coss.bean;

// 上传签名图片结果
public class CossUploadSignatureResult extends CossResultBase {
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
