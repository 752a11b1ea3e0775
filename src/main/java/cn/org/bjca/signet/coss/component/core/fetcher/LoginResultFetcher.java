/*
 * Singleton that fills a LoginResult through SignDataResultHolder.fill. The result carries the
 * error fields plus the certificate, signing data, job ID, token and offline result.
 */
package cn.org.bjca.signet.coss.component.core.fetcher;

import cn.org.bjca.signet.coss.component.core.bean.results.LoginResult;
import cn.org.bjca.signet.coss.component.core.holder.SignDataResultHolder;

public class LoginResultFetcher {

	private static final LoginResultFetcher instance = new LoginResultFetcher();

	public static LoginResultFetcher getInstance() {
		return instance;
	}

	public LoginResult getResult() {
		return SignDataResultHolder.fill(new LoginResult());
	}
}
