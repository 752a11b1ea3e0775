/*
 * Plain data holder that pairs an identity-document type code with its description. Both are
 * strings that stay null until set.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

public class IdCardTypeInfo {
    private String type;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }
}
