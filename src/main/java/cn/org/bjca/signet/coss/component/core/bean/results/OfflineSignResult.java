/*
 * Holds a signing certificate and a signature as strings; unlike the other result classes it
 * extends no base class, so it inherits nothing from SignetBaseResult.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

public class OfflineSignResult {
	private String signCert;
	/**
	 * Field and accessors use the spelling signatrue, which name-based mapping must match.
	 */
	private String signatrue;

	public String getSignCert() {
		return signCert;
	}

	public String getSignatrue() {
		return signatrue;
	}

	public void setSignCert(String signCert) {
		this.signCert = signCert;
	}

	public void setSignatrue(String signatrue) {
		this.signatrue = signatrue;
	}

}
