/*
 * Exercises core callbacks directly against the local server that CossHost starts, and each test
 * registers its own user first. The helpers share one pattern. Each builds an anonymous callback
 * that stores its result in a CossHost.Result, calls jump(), launches the activity this starts,
 * optionally types a PIN, and then awaits the result. Tests check error codes and server state.
 * Where signatures come back, they are checked against the returned certificate with
 * CossHost.verifies.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.org.bjca.signet.coss.bean.CossGetCertResult;
import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.coss.component.core.bean.results.BindDeviceListResult;
import cn.org.bjca.signet.coss.component.core.bean.results.DocuInfoResult;
import cn.org.bjca.signet.coss.component.core.bean.results.EnterpriseSealBaseInfo;
import cn.org.bjca.signet.coss.component.core.bean.results.EnterpriseSealImg;
import cn.org.bjca.signet.coss.component.core.bean.results.EnterpriseSealTotalInfo;
import cn.org.bjca.signet.coss.component.core.bean.results.OfflineSignResult;
import cn.org.bjca.signet.coss.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.coss.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.callback.DeleteDeviceCallBack;
import cn.org.bjca.signet.coss.component.core.callback.DocuInfoCallBack;
import cn.org.bjca.signet.coss.component.core.callback.EnterpriseSealBaseCallBack;
import cn.org.bjca.signet.coss.component.core.callback.EnterpriseSealImgCallBack;
import cn.org.bjca.signet.coss.component.core.callback.EnterpriseSealTotalCallBack;
import cn.org.bjca.signet.coss.component.core.callback.GetDeviceListCallBack;
import cn.org.bjca.signet.coss.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.coss.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.coss.component.core.callback.UpDateCertCallBack;
import cn.org.bjca.signet.coss.component.core.enums.AlgoPolicy;
import cn.org.bjca.signet.coss.component.core.enums.CertType;
import cn.org.bjca.signet.coss.component.core.enums.DataType;
import cn.org.bjca.signet.coss.component.core.enums.SignType;

/** Core callbacks beyond the facade: data lists, documents, offline certificates, enterprise seals, devices, cert update. */
@RunWith(RobolectricTestRunner.class)
public class DataDocumentDeviceTest {
	/**
	 * JUnit creates one instance per test method, so each test gets its own host, server and reset
	 * SDK state.
	 */
	private final CossHost host = new CossHost();

	@After
	public void tearDown() {
		// Stops the server that this test's host started on a free port.
		host.stop();
	}

	@Test
	public void signDataListSignsEveryItem() throws Exception {
		// With appPin false, the user sets the PIN on the page instead of the app passing it.
		String msspId = host.register("u1", "123456", 365, false);
		List<SignDataInfos> list = new ArrayList<>();
		// Each item's data is the Base64 of UTF-8 text, which the verification later decodes back
		// to bytes.
		for (String text : new String[]{"第一份", "第二份"}) {
			SignDataInfos info = new SignDataInfos();
			info.setData(Base64.getEncoder().encodeToString(text.getBytes(UTF_8)));
			list.add(info);
		}
		CossHost.Result<SignDataResult> r = new CossHost.Result<>();
		// The list has two items, so one PIN entry must sign both and return two results.
		new SignDataCallBack(host.activity, msspId, AlgoPolicy.SM3withSM2, DataType.CLEAR_DATA, SignType.SIGN, "数据", list) {
			public void onSignDataResult(SignDataResult result) {
				r.set(result);
			}
		}.jump();
		host.launch();
		host.typePin("123456");
		SignDataResult result = host.await(r);
		assertEquals("0x00000000", result.getErrCode());
		assertEquals(2, result.getSignDataInfos().size());
		for (SignDataInfos info : result.getSignDataInfos()) {
			// Each item gets its own job ID on the server, and each signature verifies over that
			// item's decoded data.
			assertTrue(host.server.isSigned(info.getSignDataJobID()));
			assertTrue(CossHost.verifies(result.getCert(), Base64.getDecoder().decode(info.getData()), info.getSignature(), "SM3withSM2"));
		}

		// The slot is reset because await waits for a non-null value; without the reset, the first
		// result would satisfy it at once.
		r.set(null);// a list without memo
		new SignDataCallBack(host.activity, msspId, AlgoPolicy.SM3withSM2, DataType.CLEAR_DATA, SignType.SIGN, null, list) {
			public void onSignDataResult(SignDataResult result) {
				r.set(result);
			}
		}.jump();
		host.launch();
		host.typePin("123456");
		assertEquals("0x00000000", host.await(r).getErrCode());
	}

	/**
	 * Fetches document info through DocuInfoCallBack, with no PIN involved.
	 */
	private DocuInfoResult docuInfo(String msspId, String docuId) {
		CossHost.Result<DocuInfoResult> r = new CossHost.Result<>();
		new DocuInfoCallBack(host.activity, msspId, docuId) {
			public void onGetDocuInfo(DocuInfoResult result) {
				r.set(result);
			}
		}.jump();
		host.launch();
		return host.await(r);
	}

	@Test
	public void documentSignedWithImageAndItsInfo() throws Exception {
		String msspId = host.register("u2", "123456", 365, false);
		byte[] content = "合同正文".getBytes(UTF_8);
		// The document is added with SHA256withRSA, so the signed data that comes back is the
		// SHA-256 hash of content rather than content itself.
		String docuId = host.server.addDocument("u2", content, "SHA256withRSA");
		// The test expects status "1" before signing and "2" after it.
		assertEquals("1", docuInfo(msspId, docuId).getDocuStatus());

		CossHost.Result<SignDataResult> r = new CossHost.Result<>();
		// This constructor takes a document ID and a Base64 image, and the later info call returns
		// that image as the signing image.
		new SignDataCallBack(host.activity, msspId, docuId, "SU1BR0U=") {
			public void onSignDataResult(SignDataResult result) {
				r.set(result);
			}
		}.jump();
		host.launch();
		host.typePin("123456");
		SignDataInfos signed = host.await(r).getSignDataInfos().get(0);
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(content);
		assertArrayEquals(hash, Base64.getDecoder().decode(signed.getData()));
		assertTrue(CossHost.verifies(r.get().getCert(), hash, signed.getSignature(), "SHA256withRSA"));

		DocuInfoResult info = docuInfo(msspId, docuId);
		assertEquals("2", info.getDocuStatus());
		assertEquals("SU1BR0U=", info.getPersionSingImage());
		assertTrue(info.getDocuURL().endsWith(docuId + ".pdf"));
		assertNotNull(info.getLocation());
		// An unknown document ID yields an error result, not an exception.
		assertEquals("0x13100091", docuInfo(msspId, "no-such-docu").getErrCode());
	}

	/**
	 * Returns the slot without waiting, so the caller can either await an error directly or type a
	 * PIN first.
	 */
	private CossHost.Result<SignDataResult> offlineSign(String msspId, String text) {
		CossHost.Result<SignDataResult> r = new CossHost.Result<>();
		new SignDataCallBack(host.activity, msspId, AlgoPolicy.SM3withSM2, DataType.CLEAR_DATA, SignType.SIGN, text) {
			public void onSignDataResult(SignDataResult result) {
				r.set(result);
			}
		}.jump();
		host.launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));// the PIN keyboard comes up after 500 ms
		return r;
	}

	@Test
	public void offlineCertificatesSignGetAndClear() throws Exception {
		String msspId = host.register("u3", "123456", 365, false);
		shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Before the registration below, offline signing ends with 0x14300001 without any PIN
		// being typed.
		assertEquals("0x14300001", host.await(offlineSign(msspId, "离线")).getErrCode());

		CossHost.Result<RegisterResult> reg = new CossHost.Result<>();
		// After this registration with the same msspID, offline signing succeeds, so in this flow
		// this call is what makes offline certificates available.
		new RegisterCallBack(msspId, host.activity) {
			public void onRegisterResult(RegisterResult result) {
				reg.set(result);
			}
		}.jump();
		host.launch();
		host.typePin("123456");
		assertEquals("0x00000000", host.await(reg).getErrCode());
		assertEquals(msspId, reg.get().getMsspID());

		CossHost.Result<SignDataResult> r = offlineSign(msspId, "离线原文");
		host.typePin("123456");
		OfflineSignResult offline = host.await(r).getOfflineSignResult();
		assertTrue(CossHost.verifies(offline.getSignCert(), "离线原文".getBytes(UTF_8), offline.getSignatrue(), "SM3withSM2"));
		// The offline signing certificate differs from the regular SM2 signing certificate.
		assertNotEquals(host.api.cossGetCert(host.activity, msspId, CertType.SM2_SIGN_CERT).getCertMap()
				.get(CertType.SM2_SIGN_CERT), offline.getSignCert());

		// ALL_OFFLINE_CERT returns both the SM2 and the RSA offline signing certificates.
		Map<CertType, String> offlineCerts = host.api.cossGetCert(host.activity, msspId, CertType.ALL_OFFLINE_CERT).getCertMap();
		assertEquals(offline.getSignCert(), offlineCerts.get(CertType.SM2_OFFLINE_SIGN_CERT));
		assertFalse(offlineCerts.get(CertType.RSA_OFFLINE_SIGN_CERT).isEmpty());
		CossHost.Result<CossGetCertResult> async = new CossHost.Result<>();
		// The callback form of cossGetCert starts the activity, so launch() is needed, and it must
		// return the same map as the synchronous form.
		host.api.cossGetCert(host.activity, msspId, CertType.ALL_OFFLINE_CERT, async::set);
		host.launch();
		assertEquals(offlineCerts, host.await(async).getCertMap());
		assertEquals("0x00000000", host.api.cossClearCert(host.activity, msspId, CertType.ALL_OFFLINE_CERT).getErrCode());
		// After clearing, the offline entries remain but hold empty strings, while ALL_CERT still
		// contains no empty value, so the regular certificates survive.
		assertEquals(Arrays.asList("", ""), new ArrayList<>(host.api.cossGetCert(host.activity, msspId,
				CertType.ALL_OFFLINE_CERT).getCertMap().values()));
		assertFalse(host.api.cossGetCert(host.activity, msspId, CertType.ALL_CERT).getCertMap().containsValue(""));
	}

	@Test
	public void enterpriseSealsListImageAndTotal() {
		// The default register() has the app supply the PIN.
		String msspId = host.register("u4", "123456", 365);
		host.server.addEnterpriseSeal("u4", "某某科技有限公司", "s1", "公章", "UE5HMQ==");
		host.server.addEnterpriseSeal("u4", "某某科技有限公司", "s2", "合同章", "UE5HMg==");
		CossHost.Result<EnterpriseSealBaseInfo> base = new CossHost.Result<>();
		new EnterpriseSealBaseCallBack(host.activity, msspId) {
			public void onGetEnterpriseSealBase(EnterpriseSealBaseInfo result) {
				base.set(result);
			}
		}.jump();
		host.launch();
		assertEquals("某某科技有限公司", host.await(base).getEnterpriseName());
		assertEquals("合同章", base.get().getList().get(1).getName());

		// s2 exists and returns its image. s9 does not exist, so it gives a null image and an
		// error code.
		for (String imageId : new String[]{"s2", "s9"}) {
			CossHost.Result<EnterpriseSealImg> img = new CossHost.Result<>();
			new EnterpriseSealImgCallBack(host.activity, msspId, imageId) {
				public void onGetEnterpriseSealImgResult(EnterpriseSealImg result) {
					img.set(result);
				}
			}.jump();
			host.launch();
			assertEquals(imageId.equals("s2") ? "UE5HMg==" : null, host.await(img).getEnterpriseImage());
			assertEquals(imageId.equals("s2") ? "0x00000000" : "0x13100093", img.get().getErrCode());
		}

		CossHost.Result<EnterpriseSealTotalInfo> total = new CossHost.Result<>();
		new EnterpriseSealTotalCallBack(host.activity, msspId) {
			public void onEnterpriseSealTotal(EnterpriseSealTotalInfo result) {
				total.set(result);
			}
		}.jump();
		host.launch();
		// The total call reports the company name and both seals, with the first-added seal's
		// image at index 0.
		assertEquals("某某科技有限公司", host.await(total).getEnterPriseResultInfo().getGongsiname());
		assertEquals("UE5HMQ==", total.get().getEnterPriseResultInfo().getValue().get(0).getImage());
		assertEquals(2, total.get().getEnterPriseResultInfo().getValue().size());
	}

	private BindDeviceListResult devices(String msspId) {
		CossHost.Result<BindDeviceListResult> r = new CossHost.Result<>();
		new GetDeviceListCallBack(host.activity, msspId) {
			public void onGetDeviceList(BindDeviceListResult result) {
				r.set(result);
			}
		}.jump();
		host.launch();
		return host.await(r);
	}

	private String deleteDevice(String msspId, String deviceId) {
		CossHost.Result<SignetBaseResult> r = new CossHost.Result<>();
		new DeleteDeviceCallBack(host.activity, msspId, deviceId) {
			public void onDeleteDevice(SignetBaseResult result) {
				r.set(result);
			}
		}.jump();
		host.launch();
		return host.await(r).getErrCode();
	}

	@Test
	public void deletedDeviceIsGoneFromTheList() {
		String msspId = host.register("u5", "123456", 365);
		BindDeviceListResult bound = devices(msspId);
		assertEquals("13800000000", bound.getMobile());
		List<DeviceInfo> list = bound.getList();
		// Registration binds exactly one device, and the result carries the mobile number given to
		// addUser.
		assertEquals(1, list.size());
		// Deleting the only bound device empties the list, and deleting the same ID again returns
		// an error code.
		assertEquals("0x00000000", deleteDevice(msspId, list.get(0).getId()));
		assertTrue(devices(msspId).getList().isEmpty());
		assertEquals("0x13100094", deleteDevice(msspId, list.get(0).getId()));
	}

	/**
	 * Starts a certificate update, answers its dialog with button, types pin when it is non-null,
	 * and returns the final error code.
	 */
	private String updateCert(String msspId, int button, String pin) {
		CossHost.Result<SignDataResult> r = new CossHost.Result<>();
		new UpDateCertCallBack(host.activity, msspId, null, 0) {
			public void onCertUpdateResult(SignDataResult result) {
				r.set(result);
			}
		}.jump();
		host.launch();
		host.click(button);
		if (pin != null) {
			host.typePin(pin);
		}
		return host.await(r).getErrCode();
	}

	@Test
	public void updateCertCancelledEndsThenRenewsTheCertificates() {
		// Captures the RSA signing certificate before any update, to compare against afterwards.
		String msspId = host.register("u6", "123456", 365, false);
		String old = host.api.cossGetCert(host.activity, msspId, CertType.RSA_SIGN_CERT).getCertMap().get(CertType.RSA_SIGN_CERT);
		assertEquals("0x11000001", updateCert(msspId, DialogInterface.BUTTON_NEGATIVE, null));// leaves OLD_CERT_STATUS TEMPORARY
		// A cancelled update leaves the RSA signing certificate unchanged, while a confirmed
		// update with the right PIN replaces it.
		assertEquals(old, host.api.cossGetCert(host.activity, msspId, CertType.RSA_SIGN_CERT).getCertMap().get(CertType.RSA_SIGN_CERT));
		assertEquals("0x00000000", updateCert(msspId, DialogInterface.BUTTON_POSITIVE, "123456"));
		assertNotEquals(old, host.api.cossGetCert(host.activity, msspId, CertType.RSA_SIGN_CERT).getCertMap()
				.get(CertType.RSA_SIGN_CERT));
	}
}
