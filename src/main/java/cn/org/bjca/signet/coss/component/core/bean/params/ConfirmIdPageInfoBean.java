/*
 * A mutable holder for a name, a card number and a period string, each with a plain getter and
 * setter. Nothing is validated, parsed or defaulted, so unset fields read as null.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class ConfirmIdPageInfoBean {
    private String name;
    private String cardNum;
    private String period;

    public String getCardNum() {
        return cardNum;
    }

    public String getName() {
        return name;
    }

    public String getPeriod() {
        return period;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
