/*
 * Holds five String fields named TAX, GS, NAME, XY and ORG, each with a getter and a setter whose
 * name matches the upper-case field name exactly.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class EnterpriseInfo {
    /**
     * All five fields start null, and the setters store the given value with no trimming or
     * checks; the padded spacing in these declarations has no effect.
     */
    private  String TAX            ;
    private  String GS             ;
    private  String NAME           ;
    private  String XY             ;
    private  String ORG            ;

    public String getGS() {
        return GS;
    }

    public String getNAME() {
        return NAME;
    }

    public String getORG() {
        return ORG;
    }

    public String getTAX() {
        return TAX;
    }

    public String getXY() {
        return XY;
    }

    public void setGS(String GS) {
        this.GS = GS;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setORG(String ORG) {
        this.ORG = ORG;
    }

    public void setTAX(String TAX) {
        this.TAX = TAX;
    }

    public void setXY(String XY) {
        this.XY = XY;
    }

}
