package cn.org.bjca.signet.coss.component.core.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import cn.org.bjca.signet.coss.api.SignetCossApi;
import cn.org.bjca.signet.coss.bean.CossReqCertResult;
import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetDialogUtils;
import cn.org.bjca.signet.coss.stub.CossServerStub;

/** Plays the Android host app and its user for the tests: server stand-in, facade, activity, dialogs. */
public class CossHost {
	public static final String APP_ID = "APP_TEST";
	public final CossServerStub server = new CossServerStub(APP_ID);
	public final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A plain Activity acts as the host app that calls the facade.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final SignetCossApi api;
	public ActivityController<SignetCossApiActivity> sdk;

	public CossHost() {
		try {
			// Port 0 lets the server pick a free port, and getPort() reads it back for the facade
			// URL.
			server.start(0);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		api = SignetCossApi.getCossApiInstance(APP_ID, "http://127.0.0.1:" + server.getPort());
		// These are static, so each host resets them and no state carries over from an earlier
		// test.
		SignetCossApiCore.apiUsing = false;
		SignetDialogUtils.currentDialog = null;
		// Granted up front so that permission dialogs do not interrupt the flows under test.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
	}

	/** A callback's result slot: the lambda passed to the facade stores into it. */
	public static class Result<T> extends AtomicReference<T> {
	}

	/** Idles the main looper until the condition holds (worker threads run meanwhile). */
	public void waitUntil(BooleanSupplier condition) {
		// Fails after 30 seconds. Each pass idles the main looper, then sleeps 10 ms so worker
		// threads can post.
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			shadowOf(Looper.getMainLooper()).idle();
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Launches the SignetCossApiActivity that the facade started. */
	public SignetCossApiActivity launch() {
		return launch(null);
	}

	/** As launch(), on a device that lacks the named system service (e.g. no fingerprint hardware). */
	public SignetCossApiActivity launch(String missingService) {
		final Intent[] intent = new Intent[1];
		// The array slot lets the lambda hand back the intent it polled.
		waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
		sdk = Robolectric.buildActivity(SignetCossApiActivity.class, intent[0]);
		if (missingService != null) {
			((ShadowContextImpl) Shadow.extract(sdk.get().getBaseContext())).removeSystemService(missingService);
		}
		sdk.setup();
		return sdk.get();
	}

	public <T> T await(Result<T> result) {
		waitUntil(() -> result.get() != null);
		return result.get();
	}

	/** Waits for the SDK's next dialog and returns it. */
	public AlertDialog dialog() {
		waitUntil(() -> SignetDialogUtils.currentDialog != null && SignetDialogUtils.currentDialog.isShowing());
		return SignetDialogUtils.currentDialog;
	}

	public void click(int whichButton) {
		AlertDialog dialog = dialog();
		// Cleared before the click, so the next dialog() waits for a new dialog instead of
		// returning this one.
		SignetDialogUtils.currentDialog = null;
		dialog.getButton(whichButton).performClick();
	}

	public void agreePrivacy() {
		click(DialogInterface.BUTTON_POSITIVE);
	}

	/** Types the digits on the SDK's PIN keyboard. */
	public void typePin(String pin) {
		AlertDialog dialog = dialog();
		// Cleared for the same reason as in click.
		SignetDialogUtils.currentDialog = null;
		for (char c : pin.toCharArray()) {
			// Keys are found by their text, so the lookup works whatever order the keyboard shows
			// them in.
			Button key = find(dialog.getWindow().getDecorView(), String.valueOf(c));
			assertNotNull("key " + c, key);
			key.performClick();
		}
	}

	/**
	 * Depth-first search of the view tree. Returns the first button whose text equals the given
	 * text, or null.
	 */
	private static Button find(View view, String text) {
		if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Button found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Waits until the SDK's web view has loaded a URL with the given ending (or start, for javascript:). */
	public void waitForUrl(String part) {
		// matches() must cover the whole URL. The pattern accepts a URL that starts with part or
		// ends with it, and (?s) lets "." cross newlines. part is a regex, so "a|b" waits for
		// either.
		waitUntil(() -> sdk.get().webView != null && String.valueOf(shadowOf(sdk.get().webView).getLastLoadedUrl())
				.matches("(?s)(" + part + ".*|.*" + part + ")"));
	}

	/** What the set-PIN page's script sends when the user confirms two PINs. */
	public void setPinOnPage(String pin, String confirmPin) {
		waitForUrl("setPin.html|javascript:showError");
		// Calls the page bridge directly with the JSON the script would send.
		sdk.get().cossrequest("core", "setPin", "{\"pin\":\"" + pin + "\",\"confirmPin\":\"" + confirmPin + "\"}");
	}

	/** The business side adds the user; the app registers it with cossReqCertWithPin. Returns the msspID. */
	public String register(String userId, String pin, int certDays) {
		return register(userId, pin, certDays, true);
	}

	/** As above; with appPin false the app calls cossReqCert and the user sets the PIN on the page. */
	public String register(String userId, String pin, int certDays, boolean appPin) {
		server.addUser(userId, "张三", "SF", "110101199001011234", "13800000000", certDays);
		api.setShowPrivacyMode(activity, 1);
		Result<CossReqCertResult> r = new Result<>();
		if (appPin) {
			api.cossReqCertWithPin(activity, userId, pin, r::set);
			launch();
		} else {
			api.cossReqCert(activity, userId, r::set);
			launch();
			setPinOnPage(pin, pin);
		}
		if (certDays <= 30) {// the new certificate already expires: the user keeps it for now
			// The negative button keeps the short-lived certificate. OLD_CERT_STATUS is then reset
			// to empty, the value PinSignTask also writes.
			click(DialogInterface.BUTTON_NEGATIVE);
			waitUntil(() -> r.get() != null);
			ConfigUtils.putValue(app, "OLD_CERT_STATUS", "");
		}
		// Drops the registration controller. The next launch() builds a new one.
		sdk = null;
		return await(r).getMsspID();
	}

	/** True when the Base64 signature over data verifies with the Base64 certificate. */
	public static boolean verifies(String cert, byte[] data, String signature, String algo) throws Exception {
		// Bouncy Castle handles both the signature and the certificate, so SM3withSM2 verifies as
		// well as SHA256withRSA.
		java.security.Signature verifier = java.security.Signature.getInstance(algo,
				new org.bouncycastle.jce.provider.BouncyCastleProvider());
		verifier.initVerify(new org.bouncycastle.cert.jcajce.JcaX509CertificateConverter()
				.setProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider())
				.getCertificate(new org.bouncycastle.cert.X509CertificateHolder(Base64.getDecoder().decode(cert))).getPublicKey());
		verifier.update(data);
		return verifier.verify(Base64.getDecoder().decode(signature));
	}

	public void stop() {
		server.stop();
	}
}
