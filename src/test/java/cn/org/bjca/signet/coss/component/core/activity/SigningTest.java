/*
 * Covers signing with RSA and SM2. It exercises a PIN typed on the keyboard, a PIN passed by the
 * app, a PIN handed back to the caller, challenge signing of the oldest pending job, and batch
 * signing. It also covers the dialogs for certificates that have expired or will soon expire. Each
 * test registers a user with a chosen certificate lifetime in days and adds sign jobs over DATA on
 * the server. After running an SDK call, it checks the error code and, through assertSigned, that
 * the server accepted and stored the signature.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.org.bjca.signet.coss.bean.CossBatchSignResult;
import cn.org.bjca.signet.coss.bean.CossGetUserStateResult;
import cn.org.bjca.signet.coss.bean.CossSignPinResult;
import cn.org.bjca.signet.coss.bean.CossSignResult;
import cn.org.bjca.signet.coss.component.core.enums.CertType;

/** Signing jobs against the server stand-in, RSA and SM2. */
@RunWith(RobolectricTestRunner.class)
public class SigningTest {
	/**
	 * Every job signs these bytes, and assertSigned verifies against the same array.
	 */
	private static final byte[] DATA = "合同内容".getBytes(StandardCharsets.UTF_8);
	private final CossHost host = new CossHost();

	@After
	public void tearDown() {
		host.stop();
	}

	/**
	 * Makes three checks. First, the server marked the job signed, which it does only after
	 * verifying the signature against its own copy of the user's certificate. Second, the server
	 * stored the very signature the SDK returned. Third, that signature verifies locally over DATA
	 * with the returned certificate and algorithm.
	 */
	private void assertSigned(String jobId, String cert, String signature, String algo) throws Exception {
		assertTrue(host.server.isSigned(jobId));
		assertEquals(signature, host.server.getSignature(jobId));
		assertTrue(CossHost.verifies(cert, DATA, signature, algo));
	}

	@Test
	public void signOnKeyboardWrongPinAndUnknownJob() throws Exception {
		String msspId = host.register("u1", "135790", 365, false);
		String job = host.server.addSignJob("u1", DATA, "SHA256withRSA", "SIGN", "DATA", "签署合同");
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossSign(host.activity, msspId, job, r::set);
		host.launch();
		host.typePin("000000");
		// The wrong PIN ends the call with 0x14200001 and the job stays unsigned. The same job id
		// can therefore still be signed: the server refuses an already-signed job with 0x13100006.
		assertEquals("0x14200001", host.await(r).getErrCode());
		assertFalse(host.server.isSigned(job));

		r.set(null);
		host.api.cossSign(host.activity, msspId, job, r::set);
		host.launch();
		host.typePin("135790");
		CossSignResult result = host.await(r);
		assertEquals("0x00000000", result.getErrCode());
		assertSigned(job, result.getCert(), result.getSignature(), "SHA256withRSA");

		r.set(null);
		host.api.cossSign(host.activity, msspId, "no-such-job", r::set);
		host.launch();
		// The server refuses a job id it does not hold with 0x13100005.
		assertEquals("0x13100005", host.await(r).getErrCode());
	}

	@Test
	public void signBackPinWithSm2ReturnsPin() throws Exception {
		String msspId = host.register("u2", "246802", 365, false);
		// SM3withSM2 with signType AUTH. The server picks the certificate from the algorithm
		// (contains SM2) and the upper-cased sign type, giving SM2_AUTH_CERT, so the certificate
		// handed back must be that one.
		String job = host.server.addSignJob("u2", DATA, "SM3withSM2", "AUTH", "DATA", "登录认证");
		CossHost.Result<CossSignPinResult> r = new CossHost.Result<>();
		host.api.cossSignBackPin(host.activity, msspId, job, r::set);
		host.launch();
		host.typePin("246802");
		CossSignPinResult result = host.await(r);
		// cossSignBackPin hands the typed PIN back with the signature.
		assertEquals("246802", result.getPin());
		assertEquals(host.api.cossGetCert(host.activity, msspId, CertType.SM2_AUTH_CERT).getCertMap()
				.get(CertType.SM2_AUTH_CERT), result.getCert());
		assertSigned(job, result.getCert(), result.getSignature(), "SM3withSM2");
	}

	@Test
	public void signWithAppPinAndKeyboardCallsRefused() throws Exception {
		// The three-argument register stores ReqCertWithPin, as RegistrationTest checks. For such
		// a user cossSign ends with 0x81400004 and no PIN is typed, while cossSignWithPin signs
		// the same job with the PIN passed in.
		String msspId = host.register("u3", "112233", 365);
		String job = host.server.addSignJob("u3", DATA, "SHA1withRSA", "SIGN", "DATA", "签署");
		CossHost.Result<CossSignResult> refused = new CossHost.Result<>();
		host.api.cossSign(host.activity, msspId, job, refused::set);
		host.launch();
		assertEquals("0x81400004", host.await(refused).getErrCode());

		CossHost.Result<CossSignPinResult> r = new CossHost.Result<>();
		host.api.cossSignWithPin(host.activity, msspId, job, "112233", r::set);
		host.launch();
		CossSignPinResult result = host.await(r);
		assertEquals("0x00000000", result.getErrCode());
		assertSigned(job, result.getCert(), result.getSignature(), "SHA1withRSA");
	}

	@Test
	public void challengePinSignsPendingJob() throws Exception {
		String msspId = host.register("u4", "123456", 365, false);
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossSignChallengePin(host.activity, msspId, "123456", r::set);
		host.launch();
		// The server's challenge returns the user's oldest unsigned job that is not a renewal job.
		// It refuses with 0x1310000A when there is none, which is the case here.
		assertEquals("0x1310000A", host.await(r).getErrCode());

		String job = host.server.addSignJob("u4", DATA, "SM3withSM2", "SIGN", "DATA", "待签");
		r.set(null);
		// This time the PIN argument is empty and the PIN is typed instead.
		host.api.cossSignChallengePin(host.activity, msspId, "", r::set);
		host.launch();
		host.typePin("123456");
		CossSignResult result = host.await(r);
		// The challenge picked the only pending job, so its id comes back as signId.
		assertEquals(job, result.getSignId());
		assertSigned(job, result.getCert(), result.getSignature(), "SM3withSM2");

		// The first job is now signed, so this later one is the oldest pending job and the
		// challenge must pick it.
		String second = host.server.addSignJob("u4", DATA, "SHA256withRSA", "SIGN", "DATA", "待签");
		CossHost.Result<CossSignPinResult> back = new CossHost.Result<>();
		host.api.cossSignChallengePinBackPin(host.activity, msspId, "123456", back::set);
		host.launch();
		assertEquals("123456", host.await(back).getPin());
		assertSigned(second, back.get().getCert(), back.get().getSignature(), "SHA256withRSA");
	}

	@Test
	public void keptExpiringCertSkipsOnlyTheExpiringQuestion() {
		// With 10 days the certificates stay valid for ten more days. With -3 the server dates
		// them from four days ago to three days and one minute ago, so they have already expired
		// when issued.
		String keeper = host.register("u8", "123456", 10, false);
		String expired = host.register("u9", "123456", -3, false);
		CossHost.Result<CossGetUserStateResult> state = new CossHost.Result<>();
		host.api.cossGetUserState(host.activity, keeper, state::set);
		host.launch();
		host.click(DialogInterface.BUTTON_NEGATIVE);// keep the expiring certificate
		// Keeping u8's expiring certificate still leaves its state code at 0x00000000.
		assertEquals("0x00000000", host.await(state).getUserStateCode());

		String job = host.server.addSignJob("u9", DATA, "SHA256withRSA", "SIGN", "DATA", "签署");
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossSign(host.activity, expired, job, r::set);
		host.launch();
		host.click(DialogInterface.BUTTON_NEGATIVE);// the expired certificate is still asked about
		// Declining for the expired user ends with 0x11000001 and leaves the job unsigned, as in
		// expiredCertCancelEndsConfirmRenews. The answer given for u8 does not carry over to u9.
		assertEquals("0x11000001", host.await(r).getErrCode());
		assertFalse(host.server.isSigned(job));
	}

	@Test
	public void batchSignSignsEveryJob() throws Exception {
		String msspId = host.register("u5", "123456", 365, false);
		String rsa = host.server.addSignJob("u5", DATA, "SHA256withRSA", "SIGN", "DATA", "批量");
		String sm2 = host.server.addSignJob("u5", DATA, "SM3withSM2", "SIGN", "DATA", "批量");
		CossHost.Result<CossBatchSignResult> r = new CossHost.Result<>();
		// The result is expected in the order the ids are listed, so index 1 holds the SM2 job's
		// signature.
		host.api.cossBatchSign(host.activity, msspId, "123456", new ArrayList<>(Arrays.asList(rsa, sm2)), r::set);
		host.launch();
		CossBatchSignResult result = host.await(r);
		assertEquals("0x00000000", result.getErrCode());
		assertEquals(2, result.getSignatureList().size());
		assertEquals(host.server.getSignature(sm2), result.getSignatureList().get(1).getSignature());
		assertTrue(host.server.isSigned(rsa));
	}

	@Test
	public void expiredCertCancelEndsConfirmRenews() throws Exception {
		String msspId = host.register("u6", "123456", -3, false);
		String oldCert = host.api.cossGetCert(host.activity, msspId, CertType.RSA_SIGN_CERT).getCertMap().get(CertType.RSA_SIGN_CERT);
		String job = host.server.addSignJob("u6", DATA, "SHA256withRSA", "SIGN", "DATA", "签署");
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossSign(host.activity, msspId, job, r::set);
		host.launch();
		host.click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("0x11000001", host.await(r).getErrCode());
		assertFalse(host.server.isSigned(job));

		// The server reads certDays when it issues, so renewed certificates now run 365 days.
		// Without this, the renewal would again get certificates dated in the past.
		host.server.setCertDays("u6", 365);
		r.set(null);
		host.api.cossSign(host.activity, msspId, job, r::set);
		host.launch();
		host.click(DialogInterface.BUTTON_POSITIVE);
		host.typePin("123456");
		CossSignResult result = host.await(r);
		assertEquals("0x00000000", result.getErrCode());
		// The returned certificate is the renewed one: it differs from the old one and equals what
		// is now stored locally for RSA_SIGN_CERT. The server verifies the job against it because
		// issuing replaces the user's entry for each renewed type.
		assertNotEquals(oldCert, result.getCert());
		assertEquals(host.api.cossGetCert(host.activity, msspId, CertType.RSA_SIGN_CERT).getCertMap()
				.get(CertType.RSA_SIGN_CERT), result.getCert());
		assertSigned(job, result.getCert(), result.getSignature(), "SHA256withRSA");
	}

	@Test
	public void expiringCertCancelSignsWithOldCert() throws Exception {
		// The certificates run ten more days. The negative answer below keeps them, so the job is
		// signed with the certificate issued at registration.
		String msspId = host.register("u7", "123456", 10, false);
		String oldCert = host.api.cossGetCert(host.activity, msspId, CertType.RSA_SIGN_CERT).getCertMap().get(CertType.RSA_SIGN_CERT);
		String job = host.server.addSignJob("u7", DATA, "SHA256withRSA", "SIGN", "DATA", "签署");
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossSign(host.activity, msspId, job, r::set);
		host.launch();
		host.click(DialogInterface.BUTTON_NEGATIVE);
		host.typePin("123456");
		assertEquals(oldCert, host.await(r).getCert());
		assertSigned(job, oldCert, r.get().getSignature(), "SHA256withRSA");
	}

	@Test
	public void expiringCertRenewalWithWrongPinIsAskedAgain() throws Exception {
		String msspId = host.register("u10", "123456", 10, false);
		String oldCert = host.api.cossGetCert(host.activity, msspId, CertType.RSA_SIGN_CERT).getCertMap().get(CertType.RSA_SIGN_CERT);
		// Renewed certificates would run 365 days, so a completed renewal yields a different
		// certificate.
		host.server.setCertDays("u10", 365);
		String job = host.server.addSignJob("u10", DATA, "SHA256withRSA", "SIGN", "DATA", "签署");
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossSign(host.activity, msspId, job, r::set);
		host.launch();
		host.click(DialogInterface.BUTTON_POSITIVE);// renew the certificate
		host.typePin("000000");
		// A wrong PIN after confirming the renewal ends the call with 0x14200001.
		assertEquals("0x14200001", host.await(r).getErrCode());

		r.set(null);
		host.api.cossSign(host.activity, msspId, job, r::set);
		host.launch();
		host.click(DialogInterface.BUTTON_POSITIVE);// the renewal is offered again
		host.typePin("123456");
		// This time the renewal completes, so the signing certificate differs from the one issued
		// at registration.
		assertNotEquals(oldCert, host.await(r).getCert());
		assertSigned(job, r.get().getCert(), r.get().getSignature(), "SHA256withRSA");
	}
}
