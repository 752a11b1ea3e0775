/*
 * Holds one signImage string on top of the SignetBaseResult fields, with plain accessors.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

public class GetSignPicResult extends SignetBaseResult {

    private String signImage;
    public String getSignImage() {
        return signImage;
    }

    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }
}
