/*
 * Holds one enterpriseImage string on top of the SignetBaseResult fields, with a plain getter and
 * setter.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

public class EnterpriseSealImg extends SignetBaseResult {
	private String enterpriseImage;
	public String getEnterpriseImage() {
		return enterpriseImage;
	}

	public void setEnterpriseImage(String enterpriseImage) {
		this.enterpriseImage = enterpriseImage;
	}

}
