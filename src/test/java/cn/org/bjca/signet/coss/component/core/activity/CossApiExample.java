/*
 * Runs one end-to-end pass under Robolectric. It registers a user with a PIN through CossHost,
 * queues a signing job on the local server, signs that job via cossSignWithPin and asserts the
 * success code.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.bouncycastle.cert.X509CertificateHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.org.bjca.signet.coss.bean.CossSignPinResult;

/** The README's example: an app registers a user and signs one job, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CossApiExample {

	@Test
	public void registerAndSign() throws Exception {
		CossHost host = new CossHost();
		String msspId = host.register("example-user", "123456", 365);
		String job = host.server.addSignJob("example-user", "示例合同".getBytes(StandardCharsets.UTF_8),
				"SM3withSM2", "SIGN", "DATA", "示例签名");
		CossHost.Result<CossSignPinResult> r = new CossHost.Result<>();
		// The order matters: the facade call starts the activity intent, launch() picks that
		// intent up, and await idles the main looper until r is set.
		host.api.cossSignWithPin(host.activity, msspId, job, "123456", r::set);
		host.launch();
		CossSignPinResult result = host.await(r);
		host.stop();
		System.out.println("msspID:    " + msspId);
		System.out.println("errCode:   " + result.getErrCode() + " " + result.getErrMsg());
		System.out.println("signature: " + result.getSignature());
		// The returned certificate is Base64-encoded, and parsing it shows it is a well-formed
		// X.509 certificate.
		System.out.println("subject:   " + new X509CertificateHolder(Base64.getDecoder().decode(result.getCert())).getSubject());
		assertEquals("0x00000000", result.getErrCode());
	}
}
