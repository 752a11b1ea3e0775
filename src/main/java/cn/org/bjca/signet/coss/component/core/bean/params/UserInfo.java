/*
 * Identifies a person by ID card number, ID card type and name, all Strings. UserInfoBean has the
 * same three fields plus three picture strings.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class UserInfo {
    private String idCard;
    private String idCardType;
    private String name;

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getName() {
        return name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
