/*
 * Holds the signature picture string, set from GetSignPicResult's image by TransResultFactory.
 */
package cn.org.bjca.signet.coss.bean;

public class CossGetSignPicResult extends CossResultBase {
    private String signPic;

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

}
