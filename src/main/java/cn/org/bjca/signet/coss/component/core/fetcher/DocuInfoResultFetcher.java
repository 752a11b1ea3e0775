/*
 * Singleton that builds a DocuInfoResult from the shared FingerResultHolder map. It takes the
 * error code and message plus the document status, URL, location and signature image under their
 * keys. A missing key leaves that field null.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.DocuInfoResult;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

public class DocuInfoResultFetcher {

	private static final DocuInfoResultFetcher instance = new DocuInfoResultFetcher();

	public static DocuInfoResultFetcher getInstance() {
		return instance;
	}

	public DocuInfoResult getResult() {
		DocuInfoResult result = FingerResultHolder.fill(new DocuInfoResult());
		result.setDocuStatus(FingerResultHolder.getValue("DOCU_STATUS"));
		result.setDocuURL(FingerResultHolder.getValue("DOCU_URL"));
		result.setLocation(FingerResultHolder.getValue("LOCATION"));
		result.setPersionSingImage(FingerResultHolder.getValue("PERSION_SING_IMAGE"));
		return result;
	}
}
