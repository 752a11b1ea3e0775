/*
 * Pairs a name string, gongsiname, with a list of EnterPriseImage values in a Serializable bean.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

import java.io.Serializable;
import java.util.List;

public class EnterpriseResultInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized class version stable, but serialization still
     * needs every element of value to be serializable.
     */
    private static final long serialVersionUID = 1L;
    private String gongsiname;
    private List<EnterPriseImage> value;

    public String getGongsiname() {
        return gongsiname;
    }

    public List<EnterPriseImage> getValue() {
        return value;
    }

    public void setGongsiname(String gongsiname) {
        this.gongsiname = gongsiname;
    }

    public void setValue(List<EnterPriseImage> value) {
        this.value = value;
    }
}
