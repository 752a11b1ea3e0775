/*
 * Drives the fingerprint jobs of host.api end to end under Robolectric, where the framework's
 * fingerprint shadow decides whether each scan is enrolled and whether it passes. Each test
 * registers a user on the host's server and starts a job. It then launches the activity the job
 * asked for and plays the user: typing a PIN, waiting for the fingerprint dialog and making the
 * shadow's scan succeed or fail. Every result arrives in a CossHost.Result that host.await waits
 * for. The stored on/off state is read back with cossGetBioIDStatus, and tearDown stops the host
 * after each test.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import cn.org.bjca.signet.coss.bean.CossResultBase;
import cn.org.bjca.signet.coss.bean.CossSignResult;
import cn.org.bjca.signet.coss.component.core.bean.params.AppPolicy;
import cn.org.bjca.signet.coss.component.core.bean.params.CertPolicy;
import cn.org.bjca.signet.coss.component.core.enums.BioType;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.enums.CossSetFingerType;

/** Fingerprint jobs; Robolectric's fingerprint shadow is the device. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
	/**
	 * UTF-8 bytes carried by every sign job here. The signature check compares the returned
	 * signature against these same bytes.
	 */
	private static final byte[] DATA = "指纹签署".getBytes(StandardCharsets.UTF_8);
	/**
	 * JUnit makes one instance per test method, so each test gets its own host and shares nothing
	 * with the others.
	 */
	private final CossHost host = new CossHost();

	/**
	 * Looks up the Robolectric shadow of the app's FingerprintManager on each call. Enrolment and
	 * the outcome of the next scan are set on it.
	 */
	private ShadowFingerprintManager finger() {
		return Shadow.extract(host.app.getSystemService(FingerprintManager.class));
	}

	@After
	public void tearDown() {
		host.stop();
	}

	/**
	 * Reads the stored fingerprint flag directly. The call returns its result at once, so no
	 * activity launch is needed.
	 */
	private boolean fingerOn(String msspId) {
		return host.api.cossGetBioIDStatus(host.activity, msspId, BioType.FINGER).isBioStatus();
	}

	/**
	 * Runs one cossSetFinger job and returns its error code. With a PIN it types it, waits for the
	 * fingerprint dialog and lets the scan pass. With null it only launches, which fits disabling
	 * and enable jobs that end before asking for anything.
	 */
	private String setFinger(String msspId, CossSetFingerType type, String pin) {
		CossHost.Result<CossResultBase> r = new CossHost.Result<>();
		host.api.cossSetFinger(host.activity, msspId, type, r::set);
		host.launch();
		// The steps come in the order the job asks for them: PIN page, then dialog, then scan.
		if (pin != null) {
			host.typePin(pin);
			host.dialog();
			finger().authenticationSucceeds();
		}
		return host.await(r).getErrCode();
	}

	@Test
	public void enableSignWithFingerAndDisable() throws Exception {
		// Enrolment has to be on, or enabling ends early with 0x14200007, as the last test shows.
		finger().setHasEnrolledFingerprints(true);
		String msspId = host.register("f1", "123456", 365, false);
		// A wrong PIN ends the enable job with 0x14200001 and leaves fingerprint use off.
		CossHost.Result<CossResultBase> wrong = new CossHost.Result<>();
		host.api.cossSetFinger(host.activity, msspId, CossSetFingerType.ENABLE_FINGER, wrong::set);
		host.launch();
		host.typePin("999999");
		assertEquals("0x14200001", host.await(wrong).getErrCode());
		assertFalse(fingerOn(msspId));
		assertEquals("0x00000000", setFinger(msspId, CossSetFingerType.ENABLE_FINGER, "123456"));
		assertTrue(fingerOn(msspId));

		// Server-side sign job for user f1. The sign calls below pass only its id.
		String job = host.server.addSignJob("f1", DATA, "SHA256withRSA", "SIGN", "DATA", "指纹");
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossSign(host.activity, msspId, job, r::set);
		host.launch();
		host.dialog();
		// A failed scan ends the sign with 0x14200005, and the server holds no signature for the
		// job.
		finger().authenticationFails();
		assertEquals("0x14200005", host.await(r).getErrCode());
		assertFalse(host.server.isSigned(job));

		// Clears the old failure so await waits for the new result instead of returning the stale
		// one. The same job id is signed again.
		r.set(null);
		host.api.cossSign(host.activity, msspId, job, r::set);
		host.launch();
		host.dialog();
		finger().authenticationSucceeds();
		assertEquals("0x00000000", host.await(r).getErrCode());
		// The returned signature must verify with the returned certificate over DATA, using the
		// algorithm the job named.
		assertTrue(CossHost.verifies(r.get().getCert(), DATA, r.get().getSignature(), "SHA256withRSA"));

		// Disabling asks for neither PIN nor scan, so null is passed.
		assertEquals("0x00000000", setFinger(msspId, CossSetFingerType.DISABLE_FINGER, null));
		assertFalse(fingerOn(msspId));
	}

	@Test
	public void enableAgainCancelledKeepsFingerMatchedRenewsIt() {
		finger().setHasEnrolledFingerprints(true);
		String msspId = host.register("f3", "123456", 365, false);
		// Enable once, then start a second enable and press the dialog's negative button. That job
		// ends with 0x11000001, and signing with the finger still works.
		assertEquals("0x00000000", setFinger(msspId, CossSetFingerType.ENABLE_FINGER, "123456"));
		CossHost.Result<CossResultBase> cancelled = new CossHost.Result<>();
		host.api.cossSetFinger(host.activity, msspId, CossSetFingerType.ENABLE_FINGER, cancelled::set);
		host.launch();
		host.click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("0x11000001", host.await(cancelled).getErrCode());
		assertSignsWithFinger(msspId);

		// Enabling again while already on takes two scans and no PIN, and signing still works
		// afterwards.
		CossHost.Result<CossResultBase> r = new CossHost.Result<>();
		host.api.cossSetFinger(host.activity, msspId, CossSetFingerType.ENABLE_FINGER, r::set);
		host.launch();
		host.dialog();
		finger().authenticationSucceeds();// decrypts the stored PIN, which is proven
		host.dialog();
		finger().authenticationSucceeds();// encrypts it anew
		assertEquals("0x00000000", host.await(r).getErrCode());
		assertSignsWithFinger(msspId);
	}

	/**
	 * Adds a fresh job for f3 and signs it with one successful scan; the server must then hold the
	 * signature. It runs after each change, so a broken enrolment shows up as a failed sign.
	 */
	private void assertSignsWithFinger(String msspId) {
		String job = host.server.addSignJob("f3", DATA, "SHA256withRSA", "SIGN", "DATA", "指纹");
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossSign(host.activity, msspId, job, r::set);
		host.launch();
		host.dialog();
		finger().authenticationSucceeds();
		assertEquals("0x00000000", host.await(r).getErrCode());
		assertTrue(host.server.isSigned(job));
	}

	@Test
	public void enableProvesPinWithTheFirstCoordinationPolicy() {
		// The policy lists an offline RSA key first and a coordinated SM2 key second. Enabling has
		// to prove the PIN and succeed with this mix.
		finger().setHasEnrolledFingerprints(true);
		AppPolicy appPolicy = new AppPolicy();
		appPolicy.setCertPolicys(new ArrayList<CertPolicy>());
		for (String[] policy : new String[][]{{"RSA", "OFFLINE"}, {"SM2", "COORDINATION"}}) {// no coordinated RSA key
			CertPolicy certPolicy = new CertPolicy();
			certPolicy.setAlgoPolicy(policy[0]);
			certPolicy.setSignType("SIGN");
			certPolicy.setCertGenType(policy[1]);
			certPolicy.setKeyLength(256);
			certPolicy.setUsePINPolicy("USE_PIN");
			appPolicy.getCertPolicys().add(certPolicy);
		}
		// The policy is serialized to JSON and given to the server before the user registers.
		host.server.appConfig = BeanJsonUtils.toJson(appPolicy);
		String msspId = host.register("f4", "123456", 365, false);
		assertEquals("0x00000000", setFinger(msspId, CossSetFingerType.ENABLE_FINGER, "123456"));
		assertTrue(fingerOn(msspId));
	}

	@Test
	public void enableWithAppPin() {
		finger().setHasEnrolledFingerprints(true);
		String msspId = host.register("f2", "246810", 365);
		CossHost.Result<CossResultBase> r = new CossHost.Result<>();
		// The PIN travels as an argument, so no PIN page is typed; one dialog and one scan finish
		// the job.
		host.api.cossSetFingerWithPin(host.activity, msspId, "246810", r::set);
		host.launch();
		host.dialog();
		finger().authenticationSucceeds();
		assertEquals("0x00000000", host.await(r).getErrCode());
		assertTrue(fingerOn(msspId));
	}

	@Test
	public void noEnrolledFingerOrNoHardware() {
		// With nothing enrolled, enabling for the unregistered id m1 fails with 0x14200007 before
		// any PIN is asked.
		finger().setHasEnrolledFingerprints(false);
		assertEquals("0x14200007", setFinger("m1", CossSetFingerType.ENABLE_FINGER, null));
		CossHost.Result<CossResultBase> r = new CossHost.Result<>();
		host.api.cossSetFinger(host.activity, "m1", CossSetFingerType.DISABLE_FINGER, r::set);
		// Here the host is given the fingerprint service name at launch, and the disable job ends
		// with 0x14200004.
		host.launch(Context.FINGERPRINT_SERVICE);
		assertEquals("0x14200004", host.await(r).getErrCode());
	}
}
