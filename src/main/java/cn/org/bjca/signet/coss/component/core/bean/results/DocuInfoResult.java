/*
 * Holds four strings about a document, docuStatus, docuURL, location and persionSingImage, with a
 * plain getter and setter each on top of SignetBaseResult.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

public class DocuInfoResult extends SignetBaseResult {
	private String docuStatus;
	private String docuURL;
	private String location;
	/**
	 * The field and its accessors share the spelling persionSingImage, so any name-based mapping
	 * must use that exact spelling.
	 */
	private String persionSingImage;

	public String getDocuStatus() {
		return docuStatus;
	}

	public String getDocuURL() {
		return docuURL;
	}

	public String getLocation() {
		return location;
	}

	public String getPersionSingImage() {
		return persionSingImage;
	}

	public void setDocuStatus(String docuStatus) {
		this.docuStatus = docuStatus;
	}

	public void setDocuURL(String docuURL) {
		this.docuURL = docuURL;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPersionSingImage(String persionSingImage) {
		this.persionSingImage = persionSingImage;
	}

}
