/*
 * Holds a person's ID card number, ID card type and name together with three picture strings:
 * idCardPositivePicture, idCardNegtivePicture and selfWithidCardPicture. All six are plain Strings
 * set and read with no checks, and each starts null.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class UserInfoBean {

    private String idCard;
    private String idCardType;
    private String name;
    /**
     * The pictures are held as Strings, so whatever encoding a caller uses is stored unchanged,
     * and the bean never checks that it is valid.
     */
    private String idCardPositivePicture;
    private String idCardNegtivePicture;
    private String selfWithidCardPicture;

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardNegtivePicture() {
        return idCardNegtivePicture;
    }

    public String getIdCardPositivePicture() {
        return idCardPositivePicture;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getName() {
        return name;
    }

    public String getSelfWithidCardPicture() {
        return selfWithidCardPicture;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardNegtivePicture(String idCardNegtivePicture) {
        this.idCardNegtivePicture = idCardNegtivePicture;
    }

    public void setIdCardPositivePicture(String idCardPositivePicture) {
        this.idCardPositivePicture = idCardPositivePicture;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelfWithidCardPicture(String selfWithidCardPicture) {
        this.selfWithidCardPicture = selfWithidCardPicture;
    }
}
