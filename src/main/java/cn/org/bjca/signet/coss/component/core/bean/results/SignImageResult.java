/*
 * Holds signature image data as a string and is Serializable, with a fixed serialVersionUID.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

import java.io.Serializable;

public class SignImageResult extends SignetBaseResult implements Serializable {
	/**
	 * Changing this value makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 3559533002594201715L;
	/** 签名图片数据 **/
	private String signImageSrc;

	public String getSignImageSrc() {
		return signImageSrc;
	}

	public void setSignImageSrc(String signImageSrc) {
		this.signImageSrc = signImageSrc;
	}

}
