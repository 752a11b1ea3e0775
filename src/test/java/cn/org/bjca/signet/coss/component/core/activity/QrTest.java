/*
 * Drives QR-code registration and signing through host. Each test sets SignetQrApi.text to a code
 * built by host.server.qrText and starts an SDK call with a Result holder as its callback. It then
 * launches the SDK activity, answers any PIN prompt, awaits the result and checks the error code,
 * the local user list or the server's record of the signature. The scanned text sits in a static
 * field, so it is cleared after every test, together with stopping host.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.org.bjca.signet.coss.bean.CossReqCertResult;
import cn.org.bjca.signet.coss.bean.CossSignResult;
import cn.org.bjca.signet.component.qr.activity.SignetQrApi;

/** QR jobs: registration and signing by a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class QrTest {
	/**
	 * UTF-8 bytes of the text every sign job here carries. The same array goes to
	 * CossHost.verifies, so a signature only passes if it covers exactly these bytes.
	 */
	private static final byte[] DATA = "扫码签署".getBytes(StandardCharsets.UTF_8);
	private final CossHost host = new CossHost();

	@After
	public void tearDown() {
		// text is static and outlives the test. A value left here would be scanned by the next
		// test, including one that expects nothing in front of the camera.
		SignetQrApi.text = null;
		host.stop();
	}

	@Test
	public void qrReqCertWithPinPage() {
		host.server.addUser("q1", "赵六", "SF", "110101199001011111", "13800000001", 365);
		host.api.setShowPrivacyMode(host.activity, 1);
		// A registration code ("reg") carries the business user id q1, so the scan leads to this
		// user's registration.
		SignetQrApi.text = host.server.qrText("reg", "q1");
		CossHost.Result<CossReqCertResult> r = new CossHost.Result<>();
		host.api.cossQrReqCert(host.activity, r::set);
		host.launch();
		host.setPinOnPage("123456", "123456");
		assertEquals("赵六", host.await(r).getName());
		// Besides the callback, the user must now be listed locally under the returned msspID,
		// with the name the server holds for q1.
		assertEquals("赵六", host.api.cossGetUserList(host.activity).getUserListMap().get(r.get().getMsspID()));
	}

	@Test
	public void qrReqCertWithPinAndWrongKindOfCode() {
		host.server.addUser("q2", "钱七", "SF", "110101199001012222", "13800000002", 365);
		host.api.setShowPrivacyMode(host.activity, 1);
		// A sign code is scanned for a registration call. The call must end with 0x14200011 and
		// store no user. The second half shows the same user does register once a reg code is
		// scanned.
		SignetQrApi.text = host.server.qrText("sign", "q2");
		CossHost.Result<CossReqCertResult> r = new CossHost.Result<>();
		host.api.cossQrReqCertWithPin(host.activity, "123456", r::set);
		host.launch();
		assertEquals("0x14200011", host.await(r).getErrCode());
		assertTrue(host.api.cossGetUserList(host.activity).getUserListMap().isEmpty());

		SignetQrApi.text = host.server.qrText("reg", "q2");
		r.set(null);
		host.api.cossQrReqCertWithPin(host.activity, "123456", r::set);
		host.launch();
		assertEquals("0x00000000", host.await(r).getErrCode());
		assertEquals("钱七", r.get().getName());
	}

	@Test
	public void qrSignOnKeyboard() throws Exception {
		String msspId = host.register("q3", "123456", 365, false);
		// SHA256withRSA with signType SIGN, so CossServerStub checks the signature against the
		// user's RSA_SIGN_CERT before it records it.
		String job = host.server.addSignJob("q3", DATA, "SHA256withRSA", "SIGN", "DATA", "扫码");
		SignetQrApi.text = host.server.qrText("sign", job);
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossQrSign(host.activity, msspId, r::set);
		host.launch();
		host.typePin("123456");
		CossSignResult result = host.await(r);
		// isSigned becomes true only after the server's own verification of the signature has
		// passed.
		assertTrue(host.server.isSigned(job));
		assertTrue(CossHost.verifies(result.getCert(), DATA, result.getSignature(), "SHA256withRSA"));
	}

	@Test
	public void qrSignWithPinAndRegistrationCodeRefused() throws Exception {
		String msspId = host.register("q4", "654321", 365);
		String job = host.server.addSignJob("q4", DATA, "SM3withSM2", "SIGN", "DATA", "扫码");
		// A registration code is scanned for a signing call. The job must stay unsigned, so the
		// retry below can still sign it.
		SignetQrApi.text = host.server.qrText("reg", "q4");
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossQrSignWithPin(host.activity, msspId, "654321", r::set);
		host.launch();
		assertEquals("0x14200011", host.await(r).getErrCode());
		assertFalse(host.server.isSigned(job));

		SignetQrApi.text = host.server.qrText("sign", job);
		r.set(null);
		host.api.cossQrSignWithPin(host.activity, msspId, "654321", r::set);
		host.launch();
		assertEquals("0x00000000", host.await(r).getErrCode());
		assertTrue(CossHost.verifies(r.get().getCert(), DATA, r.get().getSignature(), "SM3withSM2"));
	}

	@Test
	public void cameraDeniedAndNoLocalCert() {
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		// MSSP_NONE was never registered in this test, so no local certificate exists for it.
		host.api.cossQrSign(host.activity, "MSSP_NONE", r::set);
		host.launch();
		assertEquals("0x14300001", host.await(r).getErrCode());

		// CAMERA is denied before the registration call starts, so the SDK has to ask for it.
		shadowOf(host.app).denyPermissions(Manifest.permission.CAMERA);
		host.api.setShowPrivacyMode(host.activity, 1);
		CossHost.Result<CossReqCertResult> reg = new CossHost.Result<>();
		host.api.cossQrReqCert(host.activity, reg::set);
		SignetCossApiActivity sdk = host.launch();
		// Waits until the SDK activity has actually requested a permission, and only then answers
		// that request with a denial for CAMERA.
		host.waitUntil(() -> shadowOf(sdk).getLastRequestedPermission() != null);
		sdk.onRequestPermissionsResult(256, new String[]{Manifest.permission.CAMERA},
				new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("0x14200008", host.await(reg).getErrCode());
	}
}
