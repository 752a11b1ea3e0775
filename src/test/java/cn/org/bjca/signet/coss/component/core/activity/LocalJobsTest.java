/*
 * Covers API calls that answer from the device alone: users and certificates read from CertStore,
 * clearing certificates, the fingerprint flag and the privacy setting. It also covers argument
 * checks in the asynchronous calls and the phone-state permission request the activity makes when
 * it starts. Each case is set up by writing values straight into CertStore. Synchronous calls are
 * read directly, while asynchronous ones report through a CossHost.Result. The permission tests
 * deny READ_PHONE_STATE through Robolectric, launch the activity and feed it permission or
 * activity results by hand.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.org.bjca.signet.coss.bean.CossGetCertResult;
import cn.org.bjca.signet.coss.bean.CossGetUserStateResult;
import cn.org.bjca.signet.coss.bean.CossResultBase;
import cn.org.bjca.signet.coss.bean.CossSignResult;
import cn.org.bjca.signet.coss.component.core.bean.params.SignListInfo;
import cn.org.bjca.signet.coss.component.core.enums.BioType;
import cn.org.bjca.signet.coss.component.core.enums.CertType;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.enums.CossSetFingerType;

/** The jobs that need no server: local store, settings, input checks, the activity's start. */
@RunWith(RobolectricTestRunner.class)
public class LocalJobsTest {
	private final CossHost host = new CossHost();
	private final String appId = CossHost.APP_ID;

	@After
	public void tearDown() {
		host.stop();
	}

	/**
	 * Writes one value for msspId under the same app id the API calls use, calling init before the
	 * save.
	 */
	private void store(String msspId, String key, String value) throws Exception {
		CertStore store = CertStore.getInstance(host.app);
		store.init();
		store.saveValue(msspId, appId, key, value);
	}

	@Test
	public void userListCertsAndClear() throws Exception {
		// An empty store still answers with success and an empty map.
		assertEquals("0x00000000", host.api.cossGetUserList(host.activity).getErrCode());
		assertTrue(host.api.cossGetUserList(host.activity).getUserListMap().isEmpty());
		store("m1", "_USER_NAME", "张三");
		store("m1", "_RSA_SIGN_CERT", "rsaSign");
		store("m1", "_SM2_SIGN_CERT", "sm2Sign");
		assertEquals("张三", host.api.cossGetUserList(host.activity).getUserListMap().get("m1"));

		// One type yields a one-entry map, and ALL_CERT yields four entries. An empty msspId is
		// refused with 0x12200001.
		CossGetCertResult one = host.api.cossGetCert(host.activity, "m1", CertType.SM2_SIGN_CERT);
		assertEquals("sm2Sign", one.getCertMap().get(CertType.SM2_SIGN_CERT));
		assertEquals(1, one.getCertMap().size());
		CossGetCertResult all = host.api.cossGetCert(host.activity, "m1", CertType.ALL_CERT);
		assertEquals(4, all.getCertMap().size());
		assertEquals("rsaSign", all.getCertMap().get(CertType.RSA_SIGN_CERT));
		assertEquals("0x12200001", host.api.cossGetCert(host.activity, "", CertType.ALL_CERT).getErrCode());

		// Clearing one type leaves its entry as an empty string and keeps the others.
		assertEquals("0x00000000", host.api.cossClearCert(host.activity, "m1", CertType.RSA_SIGN_CERT).getErrCode());
		all = host.api.cossGetCert(host.activity, "m1", CertType.ALL_CERT);
		assertEquals("", all.getCertMap().get(CertType.RSA_SIGN_CERT));
		assertEquals("sm2Sign", all.getCertMap().get(CertType.SM2_SIGN_CERT));
		assertEquals("0x12200001", host.api.cossClearCert(host.activity, "", CertType.ALL_CERT).getErrCode());
	}

	@Test
	public void bioStatusFollowsFingerIv() throws Exception {
		// The flag is false for m1 until a _FINGER_IV value is stored for it. FACEID is refused
		// with 0x81400009.
		assertFalse(host.api.cossGetBioIDStatus(host.activity, "m1", BioType.FINGER).isBioStatus());
		store("m1", "_FINGER_IV", "iv");
		assertTrue(host.api.cossGetBioIDStatus(host.activity, "m1", BioType.FINGER).isBioStatus());
		assertEquals("0x81400009", host.api.cossGetBioIDStatus(host.activity, "m1", BioType.FACEID).getErrCode());
	}

	@Test
	public void privacyModeReachesSetting() {
		// The mode is stored as the string setting privacy_mode.
		host.api.setShowPrivacyMode(host.activity, 1);
		assertEquals("1", ConfigUtils.getSetting(host.app, "privacy_mode"));
	}

	@Test
	public void asyncInputChecksAnswerAtOnceAndStartNothing() {
		// Each call fails an input check and answers at once, so each code is read and cleared
		// with getAndSet before the next call. For example, an empty msspId gives 0x12200001, a
		// seven-digit PIN 0x12100000, page 0 gives 0x81400008 and 86401 seconds gives 0x81400011.
		// At the end, no activity may have been started.
		CossHost.Result<Object> r = new CossHost.Result<>();
		host.api.cossSign(host.activity, "", "job", x -> r.set(x.getErrCode()));
		assertEquals("0x12200001", r.getAndSet(null));
		host.api.cossReqCertWithPin(host.activity, "u1", "1234567", x -> r.set(x.getErrCode()));
		assertEquals("0x12100000", r.getAndSet(null));
		host.api.cossSignChallengePin(host.activity, "u1", "1234567", x -> r.set(x.getErrCode()));
		assertEquals("0x12100000", r.getAndSet(null));
		SignListInfo info = new SignListInfo();
		info.setPageNum(0);
		info.setPageSize(10);
		host.api.cossGetSignList(host.activity, "u1", info, x -> r.set(x.getErrCode()));
		assertEquals("0x81400008", r.getAndSet(null));
		host.api.cossSetAutoSignTime(host.activity, "u1", 86401, x -> r.set(x.getErrCode()));
		assertEquals("0x81400011", r.getAndSet(null));
		host.api.cossSetFinger(host.activity, "", CossSetFingerType.ENABLE_FINGER, x -> r.set(x.getErrCode()));
		assertEquals("0x12200001", r.getAndSet(null));
		host.api.cossBatchSign(host.activity, "", "123456", new ArrayList<>(), x -> r.set(x.getErrCode()));
		assertEquals("0x12200001", r.getAndSet(null));
		assertNull(shadowOf(host.app).getNextStartedActivity());
	}

	@Test
	public void activityAsksForPhoneStateAndDenialEndsTheCall() {
		// With READ_PHONE_STATE denied, the activity requests it on start. Its intent carries
		// request code 1002 and the job id.
		shadowOf(host.app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossSign(host.activity, "u1", "job1", r::set);
		SignetCossApiActivity activity = host.launch();
		assertEquals(1002, activity.getIntent().getIntExtra("BUNDLE_KEY_REQ_CODE", 0));
		assertEquals("job1", activity.getIntent().getStringExtra("BUNDLE_KEY_SIGN_ID"));
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(16777474, request.requestCode);
		// Answering the request with a denial ends the call with 0x14200009 and finishes the
		// activity.
		activity.onRequestPermissionsResult(16777474, request.requestedPermissions,
				new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("0x14200009", host.await(r).getErrCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void interruptedRequestEndsTheCallGrantInSettingsResumesIt() {
		shadowOf(host.app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		CossHost.Result<CossSignResult> r = new CossHost.Result<>();
		host.api.cossSign(host.activity, "u1", "job1", r::set);
		// The same request code with empty arrays also ends the call with 0x14200009.
		host.launch().onRequestPermissionsResult(16777474, new String[0], new int[0]);// interrupted: empty results
		assertEquals("0x14200009", host.await(r).getErrCode());
		shadowOf(host.app).clearNextStartedActivities();// the system's permission screen

		// A second job whose permission is granted later. An activity result for the same request
		// code resumes it, and the job finishes with user state code 0x14300001.
		CossHost.Result<CossGetUserStateResult> state = new CossHost.Result<>();
		host.api.cossGetUserState(host.activity, "u1", state::set);
		SignetCossApiActivity activity = host.launch();
		shadowOf(host.app).grantPermissions(Manifest.permission.READ_PHONE_STATE);// granted in the system settings
		activity.onActivityResult(16777474, Activity.RESULT_CANCELED, null);
		assertEquals("0x14300001", host.await(state).getUserStateCode());
	}
}
