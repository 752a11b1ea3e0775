/*
 * Covers registration and login: the privacy dialog, the PIN page, registration with the PIN as an
 * argument, and the old-user identity check. It also covers user state, certificate fetching, and
 * finishing a registration whose certificates are not all stored. Tests seed users with
 * host.server.addUser or register them through host.register, then run an SDK call with a Result
 * holder. They check the error code, the local user list, the issued certificates and the values
 * the SDK keeps in CertStore.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Map;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.org.bjca.signet.coss.bean.CossGetCertResult;
import cn.org.bjca.signet.coss.bean.CossGetUserStateResult;
import cn.org.bjca.signet.coss.bean.CossReqCertResult;
import cn.org.bjca.signet.coss.component.core.enums.CertType;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;

/** Registration and login jobs against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
	private final CossHost host = new CossHost();

	@After
	public void tearDown() {
		host.stop();
	}

	/**
	 * Reads a value the SDK keeps in CertStore for this user under CossHost.APP_ID, such as
	 * _REQ_CERT_TYPE or _RSA_SIGN_CERT.
	 */
	private String stored(String msspId, String key) throws Exception {
		return CertStore.getInstance(host.app).getValue(msspId, CossHost.APP_ID, key);
	}

	@Test
	public void reqCertWithPrivacyDialogAndPinPage() throws Exception {
		host.server.addUser("u1", "李四", "SF", "110101199001011234", "13800000000", 365);
		CossHost.Result<CossReqCertResult> r = new CossHost.Result<>();
		host.api.cossReqCert(host.activity, "u1", r::set);
		host.launch();
		host.agreePrivacy();
		// The two PINs differ, so the page loads javascript:showError and no user is stored yet.
		// The matching pair follows.
		host.setPinOnPage("123456", "654321");
		host.waitForUrl("javascript:showError");
		assertTrue(host.api.cossGetUserList(host.activity).getUserListMap().isEmpty());
		host.setPinOnPage("123456", "123456");
		CossReqCertResult result = host.await(r);
		assertEquals("0x00000000", result.getErrCode());
		assertEquals("李四", result.getName());
		assertEquals("李四", host.api.cossGetUserList(host.activity).getUserListMap().get(result.getMsspID()));
		// Registration through the PIN page is recorded as ReqCert, while host.register in the
		// next test leads to ReqCertWithPin.
		assertEquals("ReqCert", stored(result.getMsspID(), "_REQ_CERT_TYPE"));

		Map<CertType, String> certs = host.api.cossGetCert(host.activity, result.getMsspID(), CertType.ALL_CERT).getCertMap();
		// One certificate per type in the server's default app policy: RSA and SM2, each for SIGN
		// and AUTH.
		assertEquals(4, certs.size());
		BouncyCastleProvider bc = new BouncyCastleProvider();
		for (CertType type : certs.keySet()) {
			X509CertificateHolder cert = new X509CertificateHolder(Base64.getDecoder().decode(certs.get(type)));
			// The server builds each subject from the user's name alone, as a single CN.
			assertEquals("CN=李四", cert.getSubject().toString());
			// The server signs SM2 requests with its SM2 CA key and all other requests with its
			// RSA CA key, so the type name alone picks the CA. A certificate issued under the
			// other CA fails isSignatureValid.
			X509Certificate ca = type.name().startsWith("SM2") ? host.server.getSm2CaCert() : host.server.getRsaCaCert();
			assertTrue(type.name(), cert.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(bc).build(ca)));
		}
	}

	@Test
	public void reqCertWithPinNeedsNoPageAndUnknownUserFails() throws Exception {
		String msspId = host.register("u2", "112233", 365);
		assertEquals("ReqCertWithPin", stored(msspId, "_REQ_CERT_TYPE"));
		assertTrue(CertStore.getInstance(host.app).hasCert(msspId, CossHost.APP_ID));

		CossHost.Result<CossReqCertResult> r = new CossHost.Result<>();
		host.api.cossReqCertWithPin(host.activity, "nobody", "112233", r::set);
		host.launch();
		// The server refuses a business user id it holds no user for with 0x13100002.
		assertEquals("0x13100002", host.await(r).getErrCode());
	}

	@Test
	public void reqCertCheckUserInfoOnOldUserPage() {
		host.server.addUser("u3", "王五", "SF", "110101199001015678", "13800000000", 365);
		host.api.setShowPrivacyMode(host.activity, 1);
		CossHost.Result<CossReqCertResult> r = new CossHost.Result<>();
		host.api.cossReqCertWithPinCheckUserInfo(host.activity, "u3", "123456", r::set);
		SignetCossApiActivity sdk = host.launch();
		host.waitForUrl("olduser.html");
		// The number ends in 9999, not the 5678 given to addUser. 0x13100003 is the code
		// CossServerStub's regWithUserInfo returns when name and number match no user.
		sdk.cossrequest("core", "checkUserInfo", "{\"name\":\"王五\",\"idCardType\":\"SF\",\"idCardNumber\":\"110101199001019999\"}");
		assertEquals("0x13100003", host.await(r).getErrCode());

		r.set(null);
		host.api.cossReqCertWithPinCheckUserInfo(host.activity, "u3", "123456", r::set);
		SignetCossApiActivity again = host.launch();
		host.waitForUrl("olduser.html");
		// The same data, now with the number stored by addUser, passes the check.
		again.cossrequest("core", "checkUserInfo", "{\"name\":\"王五\",\"idCardType\":\"SF\",\"idCardNumber\":\"110101199001015678\"}");
		assertEquals("0x00000000", host.await(r).getErrCode());
		assertEquals("王五", r.get().getName());
	}

	@Test
	public void declinedPrivacyEndsRegistration() {
		CossHost.Result<CossReqCertResult> r = new CossHost.Result<>();
		host.api.cossReqCert(host.activity, "u4", r::set);
		host.launch();
		host.click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("0x14100002", host.await(r).getErrCode());
	}

	@Test
	public void userStateAndAsyncCert() {
		String msspId = host.register("u5", "123456", 365);
		CossHost.Result<CossGetUserStateResult> state = new CossHost.Result<>();
		host.api.cossGetUserState(host.activity, msspId, state::set);
		host.launch();
		assertEquals("0x00000000", host.await(state).getErrCode());

		CossHost.Result<CossGetCertResult> cert = new CossHost.Result<>();
		host.api.cossGetCert(host.activity, msspId, CertType.SM2_SIGN_CERT, cert::set);
		host.launch();
		// The asynchronous certificate call must give the same map as the synchronous one for the
		// same type.
		assertEquals(host.api.cossGetCert(host.activity, msspId, CertType.SM2_SIGN_CERT).getCertMap(),
				host.await(cert).getCertMap());

		state.set(null);
		// For an msspId with no local registration, the state code, not errCode, carries
		// 0x14300001.
		host.api.cossGetUserState(host.activity, "MSSP_NONE", state::set);
		host.launch();
		assertEquals("0x14300001", host.await(state).getUserStateCode());
	}

	@Test
	public void pendingRegistrationFetchesIssuedCerts() throws Exception {
		String msspId = host.register("u6", "123456", 365);
		String rsaSign = stored(msspId, "_RSA_SIGN_CERT");
		// The RSA sign certificate is blanked locally and WAITING is written under the msspId. The
		// state call is then expected to write the certificate back and replace WAITING. The
		// server keeps every certificate it issued to the user and Base64-encodes the same DER
		// again, so the restored value equals the saved one.
		CertStore.getInstance(host.app).saveValue(msspId, CossHost.APP_ID, "_RSA_SIGN_CERT", "");
		ConfigUtils.putValue(host.app, msspId, "WAITING");
		CossHost.Result<CossGetUserStateResult> state = new CossHost.Result<>();
		host.api.cossGetUserState(host.activity, msspId, state::set);
		host.launch();
		assertEquals("0x00000000", host.await(state).getErrCode());
		assertEquals(rsaSign, stored(msspId, "_RSA_SIGN_CERT"));
		assertFalse("WAITING".equals(ConfigUtils.getValue(host.app, msspId)));
	}
}
