/*
 * Tests the identity jobs that start when a core callback object is built and jump() is called:
 * login, finding a user back, ID-card OCR, live face check and registration by auth code. Each
 * helper subclasses the callback only to put its single result into a CossHost.Result, then
 * launches the activity. Where a page asks for it, the test types a PIN or sets one on the page.
 * Static fields on SignetOcrApi and LiveCheckApi decide what the OCR and face plugins report.
 * tearDown clears those fields, so a setting from one test cannot carry into the next. Server
 * users and jobs are added through host.server, and local certificates are read back through
 * CertStore.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.org.bjca.livecheckplugin.LiveCheckApi;
import cn.org.bjca.signet.component.ocr.activity.SignetOcrApi;
import cn.org.bjca.signet.coss.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.coss.component.core.bean.results.LiveCheckResult;
import cn.org.bjca.signet.coss.component.core.bean.results.LoginResult;
import cn.org.bjca.signet.coss.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.coss.component.core.callback.FindBackUserCallBack;
import cn.org.bjca.signet.coss.component.core.callback.LiveCheckCallBack;
import cn.org.bjca.signet.coss.component.core.callback.LoginCallBack;
import cn.org.bjca.signet.coss.component.core.callback.OcrCallBack;
import cn.org.bjca.signet.coss.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.coss.component.core.enums.FindBackType;
import cn.org.bjca.signet.coss.component.core.enums.IdCardType;
import cn.org.bjca.signet.coss.component.core.enums.OcrOperType;
import cn.org.bjca.signet.coss.component.core.store.CertStore;

/** Identity jobs through the core callbacks: login, find-back, OCR, live check, anonymous registration. */
@RunWith(RobolectricTestRunner.class)
public class IdentityJobsTest {
	/**
	 * UTF-8 bytes of the data that each login job signs.
	 */
	private static final byte[] DATA = "登录认证".getBytes(StandardCharsets.UTF_8);
	/**
	 * Find-back with this number matches the registered user; any other number is rejected.
	 */
	private static final String ID_CARD = "110101199001011234"; // CossHost.register's user
	private final CossHost host = new CossHost();

	@After
	public void tearDown() {
		SignetOcrApi.fields = null;
		LiveCheckApi.face = null;
		host.stop();
	}

	/**
	 * Picks between the two LoginCallBack constructors depending on whether a job id is given.
	 * With typePin it enters 123456, the PIN the login test registers with.
	 */
	private LoginResult login(String msspId, String jobId, boolean typePin) {
		CossHost.Result<LoginResult> r = new CossHost.Result<>();
		(jobId == null ? new LoginCallBack(host.activity, msspId) {
			public void onLoginResult(LoginResult result) {
				r.set(result);
			}
		} : new LoginCallBack(host.activity, msspId, jobId) {
			public void onLoginResult(LoginResult result) {
				r.set(result);
			}
		}).jump();
		host.launch();
		if (typePin) {
			host.typePin("123456");
		}
		return host.await(r);
	}

	@Test
	public void loginSignsGivenOrPendingJob() throws Exception {
		String msspId = host.register("l1", "123456", 365, false);
		String job = host.server.addSignJob("l1", DATA, "SHA256withRSA", "AUTH", "DATA", "登录");
		// Logging in with a named job signs it. The returned signature equals what the server
		// stored and verifies with the returned certificate, and the token is 32 characters long.
		LoginResult result = login(msspId, job, true);
		String signature = result.getSignDataInfos().get(0).getSignature();
		assertEquals("0x00000000", result.getErrCode());
		assertEquals(signature, host.server.getSignature(job));
		assertTrue(CossHost.verifies(result.getCert(), DATA, signature, "SHA256withRSA"));
		assertEquals(32, result.getToken().length());

		// With no job id, the login signs the user's pending AUTH job and reports that job's id.
		// Here the job uses SM3withSM2.
		String pending = host.server.addSignJob("l1", DATA, "SM3withSM2", "AUTH", "DATA", "登录");
		result = login(msspId, null, true);
		assertEquals(pending, result.getSignDataJobId());
		assertTrue(CossHost.verifies(result.getCert(), DATA, host.server.getSignature(pending), "SM3withSM2"));
		assertEquals(32, result.getToken().length());

		// A login where no PIN is typed ends with 0x1310000A.
		assertEquals("0x1310000A", login(msspId, null, false).getErrCode());
	}

	/**
	 * Sets privacy mode 1 before jump(), so the job starts with that setting, then launches the
	 * activity.
	 */
	private void findBack(FindBackUserCallBack callBack) {
		host.api.setShowPrivacyMode(host.activity, 1);
		callBack.jump();
		host.launch();
	}

	@Test
	public void findBackByIdentityMakesNewCerts() throws Exception {
		// Registers with PIN 111111 and keeps the SM2 sign certificate to compare against after
		// each find-back.
		String msspId = host.register("f1", "111111", 365);
		String oldCert = CertStore.getInstance(host.app).getValue(msspId, CossHost.APP_ID, "_SM2_SIGN_CERT");
		CossHost.Result<FindBackUserResult> r = new CossHost.Result<>();
		findBack(new FindBackUserCallBack(host.activity, "张三", "110101199001019999", IdCardType.SF) {
			public void onFindBackResult(FindBackUserResult result) {
				r.set(result);
			}
		});
		// An ID number other than the registered one fails with 0x13100003.
		assertEquals("0x13100003", host.await(r).getErrCode());

		r.set(null);
		// The right identity leads to a PIN page. Setting 222222 there returns the same msspId,
		// with a new SM2 certificate in the store.
		findBack(new FindBackUserCallBack(host.activity, "张三", ID_CARD, IdCardType.SF) {
			public void onFindBackResult(FindBackUserResult result) {
				r.set(result);
			}
		});
		host.setPinOnPage("222222", "222222");
		assertEquals(msspId, host.await(r).getMsspID());
		String newCert = CertStore.getInstance(host.app).getValue(msspId, CossHost.APP_ID, "_SM2_SIGN_CERT");
		assertNotEquals(oldCert, newCert);

		r.set(null);
		// Passing the PIN to the constructor needs no page. The certificate changes again, and the
		// stored request type becomes ReqCertWithPin.
		findBack(new FindBackUserCallBack(host.activity, "张三", ID_CARD, IdCardType.SF, "333333") {
			public void onFindBackResult(FindBackUserResult result) {
				r.set(result);
			}
		});
		assertEquals(msspId, host.await(r).getMsspID());
		assertNotEquals(newCert, CertStore.getInstance(host.app).getValue(msspId, CossHost.APP_ID, "_SM2_SIGN_CERT"));
		assertEquals("ReqCertWithPin", CertStore.getInstance(host.app).getValue(msspId, CossHost.APP_ID, "_REQ_CERT_TYPE"));
	}

	@Test
	public void findBackBySignetOnOldUserPage() {
		// A user who exists only on the server. The signet find-back waits for the old-user page
		// and then sends that page's checkUserInfo request directly to the activity.
		host.server.addUser("f2", "周九", "SF", "110101199001012345", "13800000009", 365);
		CossHost.Result<FindBackUserResult> r = new CossHost.Result<>();
		findBack(new FindBackUserCallBack(host.activity, FindBackType.FINDBACK_USER) {
			public void onFindBackResult(FindBackUserResult result) {
				r.set(result);
			}
		});
		host.waitForUrl("olduser.html");
		host.sdk.get().cossrequest("core", "checkUserInfo",
				"{\"name\":\"周九\",\"idCardType\":\"SF\",\"idCardNumber\":\"110101199001012345\"}");
		host.setPinOnPage("123456", "123456");
		assertEquals("0x00000000", host.await(r).getErrCode());
		// The new local user is listed under the name the server holds.
		assertEquals("周九", host.api.cossGetUserList(host.activity).getUserListMap().get(r.get().getMsspID()));
	}

	/**
	 * Builds the field map the OCR plugin hands back, with a fixed validity period.
	 */
	private static HashMap<String, String> card(String name, String number, String birthday) {
		HashMap<String, String> fields = new HashMap<>();
		fields.put("USER_NAME", name);
		fields.put("USER_ID_CARD_NUMBER", number);
		fields.put("USER_ID_CARD_PERIOD", "2015.01.01-2035.01.01");
		fields.put("USER_BIRTHDAY", birthday);
		return fields;
	}

	/**
	 * Returns the holder without waiting, so the caller can drive pages before awaiting it.
	 */
	private CossHost.Result<Map<String, String>> ocr(OcrOperType type) {
		CossHost.Result<Map<String, String>> r = new CossHost.Result<>();
		new OcrCallBack(host.activity, type) {
			public void onOcrResult(Map<String, String> params) {
				r.set(params);
			}
		}.jump();
		host.launch();
		return r;
	}

	@Test
	public void ocrReadsCardOrFails() {
		SignetOcrApi.fields = card("吴十", "110101199001013456", "19900101");
		// A card read returns ERR_CODE 0x00000000 in the same map as the card's fields.
		Map<String, String> info = host.await(ocr(OcrOperType.GET_INFO));
		assertEquals("0x00000000", info.get("ERR_CODE"));
		assertEquals("吴十", info.get("USER_NAME"));
		assertEquals("110101199001013456", info.get("USER_ID_CARD_NUMBER"));

		// With no fields set, the job returns 0x14200012 and none of the user keys.
		SignetOcrApi.fields = null;
		info = host.await(ocr(OcrOperType.GET_INFO));
		assertEquals("0x14200012", info.get("ERR_CODE"));
		assertFalse(info.containsKey("USER_NAME"));
	}

	@Test
	public void ocrRegisterAfterConfirmPage() {
		// The server already knows the card's owner, so after OCR the flow continues on the
		// confirm page.
		host.server.addUser("o1", "吴十", "SF", "110101199001013456", "13800000010", 365);
		host.api.setShowPrivacyMode(host.activity, 1);
		SignetOcrApi.fields = card("吴十", "110101199001013456", "19900101");
		CossHost.Result<Map<String, String>> r = ocr(OcrOperType.REGISTER);
		SignetCossApiActivity sdk = host.sdk.get();
		host.waitForUrl("confirmID.html");
		// Calling onPageFinished for confirmID.html makes the activity pass the card to the page.
		// The last loaded url is then a javascript call that carries the name and ends with
		// 'true'.
		shadowOf(sdk.webView).getWebViewClient().onPageFinished(sdk.webView, "file:///android_asset/CossPages/confirmID.html");
		String js = shadowOf(sdk.webView).getLastLoadedUrl();
		assertTrue(js, js.startsWith("javascript:captureIdCardCallBack(") && js.contains("吴十") && js.endsWith("'true')"));
		// The page's checkUserInfo is sent directly, then PIN 123456 is set. The result carries
		// the server's mobile number and the new msspId.
		sdk.cossrequest("core", "checkUserInfo", "{\"name\":\"吴十\",\"idCardType\":\"SF\",\"idCardNumber\":\"110101199001013456\"}");
		host.setPinOnPage("123456", "123456");
		Map<String, String> result = host.await(r);
		assertEquals("0x00000000", result.get("ERR_CODE"));
		assertEquals("13800000010", result.get("USER_MOBILE"));
		assertEquals("吴十", host.api.cossGetUserList(host.activity).getUserListMap().get(result.get("USER_MSSPID")));
	}

	private LiveCheckResult liveCheck() {
		CossHost.Result<LiveCheckResult> r = new CossHost.Result<>();
		// Passes 3 to the callback and waits for the single result.
		new LiveCheckCallBack(host.activity, 3) {
			public void onLiveCheckResult(LiveCheckResult result) {
				r.set(result);
			}
		}.jump();
		host.launch();
		return host.await(r);
	}

	@Test
	public void liveCheckReturnsBestFaceOrError() {
		// A face string set on the plugin comes back unchanged as the best face. With none set,
		// the job reports 0x14200013 and a fixed message.
		LiveCheckApi.face = "iVBORw0KGgo=";
		assertEquals("iVBORw0KGgo=", liveCheck().getBestFace());
		LiveCheckApi.face = null;
		LiveCheckResult result = liveCheck();
		assertEquals("0x14200013", result.getErrCode());
		assertEquals("未检测到人脸", result.getErrMsg());
	}

	/**
	 * Returns the holder unawaited, since the success path needs a PIN set on a page before the
	 * result arrives.
	 */
	private CossHost.Result<RegisterResult> registerAnonymous(String authCode, String userId) {
		CossHost.Result<RegisterResult> r = new CossHost.Result<>();
		new RegisterCallBack(host.activity, authCode, userId) {
			public void onRegisterResult(RegisterResult result) {
				r.set(result);
			}
		}.jump();
		host.launch();
		return r;
	}

	@Test
	public void anonymousRegistrationWithAuthCode() {
		// The server issues an auth code for anon1. A wrong code fails with 0x1310000B and needs
		// no page. The right code, after a PIN is set, registers a user named anon1 with a
		// certificate in the store.
		String authCode = host.server.selfRegAuthCode("anon1");
		assertEquals("0x1310000B", host.await(registerAnonymous("wrong", "anon1")).getErrCode());
		CossHost.Result<RegisterResult> r = registerAnonymous(authCode, "anon1");
		host.setPinOnPage("123456", "123456");
		assertEquals("0x00000000", host.await(r).getErrCode());
		assertEquals("anon1", r.get().getName());
		assertTrue(CertStore.getInstance(host.app).hasCert(r.get().getMsspID(), CossHost.APP_ID));
	}
}
