/*
 * Result bean that adds one image source string, signImageSrc, to the fields inherited from
 * SealApiResultBase, with a fixed serialization version id.
 */
package cn.org.bjca.signet.component.seal.bean;

import java.io.Serializable;

public class SealResult extends SealApiResultBase implements Serializable {

    private static final long serialVersionUID = 3559533002594201715L;

    private String signImageSrc;

    public String getSignImageSrc() {
        return signImageSrc;
    }

    public void setSignImageSrc(String signImageSrc) {
        this.signImageSrc = signImageSrc;
    }
}
