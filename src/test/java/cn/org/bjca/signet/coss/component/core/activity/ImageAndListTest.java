/*
 * Checks the sign-job list with its type, date and page filters, and setting a signature image
 * through the handwriting or picture plugin. It also covers fetching a picture back by its server
 * id and storing the auto-sign time on the server. Static fields on SignetSealApi set the strokes
 * the plugin draws, the picture it returns or the failure it reports, and record the image it was
 * shown; tearDown resets all four. Most jobs launch the activity and await a CossHost.Result. Jobs
 * refused by an input check answer without a launch, which the list helper and the auto-sign test
 * rely on.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.org.bjca.signet.component.seal.activity.SignetSealApi;
import cn.org.bjca.signet.coss.bean.CossGetSignListResult;
import cn.org.bjca.signet.coss.bean.CossGetSignPicResult;
import cn.org.bjca.signet.coss.bean.CossResultBase;
import cn.org.bjca.signet.coss.bean.CossSignPinResult;
import cn.org.bjca.signet.coss.bean.CossUploadSignatureResult;
import cn.org.bjca.signet.coss.component.core.bean.params.SignListInfo;
import cn.org.bjca.signet.coss.component.core.enums.SetSignImgType;
import cn.org.bjca.signet.coss.component.core.enums.SignListType;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.params.SignData;

/** Sign-job list, signature pictures (handwriting plugin), auto-sign time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)// the plugin stand-in really draws its strokes
public class ImageAndListTest {
	private final CossHost host = new CossHost();

	@After
	public void tearDown() {
		SignetSealApi.strokes.clear();
		SignetSealApi.picture = null;
		SignetSealApi.failure = null;
		SignetSealApi.shown = null;
		host.stop();
	}

	/**
	 * Builds a SignListInfo and runs the list job. A page number of 0 or less is refused before
	 * any activity starts, so the launch is skipped and only the error is awaited.
	 */
	private CossGetSignListResult list(String msspId, SignListType type, int pageNum, int pageSize, String endDate) {
		SignListInfo info = new SignListInfo();
		info.setSignListType(type);
		info.setPageNum(pageNum);
		info.setPageSize(pageSize);
		info.setEndDate(endDate);
		CossHost.Result<CossGetSignListResult> r = new CossHost.Result<>();
		host.api.cossGetSignList(host.activity, msspId, info, r::set);
		if (pageNum > 0) {
			host.launch();
		}
		return host.await(r);
	}

	/**
	 * Job ids in the order the list returned them.
	 */
	private static String[] ids(CossGetSignListResult result) {
		return result.getSignList().stream().map(SignData::getSignJobId).toArray(String[]::new);
	}

	private CossUploadSignatureResult setImage(String msspId, SetSignImgType type) {
		CossHost.Result<CossUploadSignatureResult> r = new CossHost.Result<>();
		host.api.cossSetSignatureImage(host.activity, msspId, type, r::set);
		host.launch();
		return host.await(r);
	}

	private CossGetSignPicResult signPic(String msspId, String picId) {
		CossHost.Result<CossGetSignPicResult> r = new CossHost.Result<>();
		host.api.cossGetSignPic(host.activity, msspId, picId, r::set);
		host.launch();
		return host.await(r);
	}

	@Test
	public void signListByTypeDateAndPage() {
		String msspId = host.register("l1", "123456", 365);
		String[] jobs = new String[3];
		// Three unsigned jobs for l1. The lists below return them in the order they were added.
		for (int i = 0; i < 3; i++) {
			jobs[i] = host.server.addSignJob("l1", ("任务" + i).getBytes(StandardCharsets.UTF_8), "SHA256withRSA", "SIGN", "DATA", "任务" + i);
		}
		CossHost.Result<CossSignPinResult> signed = new CossHost.Result<>();
		// Signing job 1 with the PIN moves it from the UNSIGN list to the FINISH list.
		host.api.cossSignWithPin(host.activity, msspId, jobs[1], "123456", signed::set);
		host.launch();
		assertEquals("0x00000000", host.await(signed).getErrCode());

		assertArrayEquals(new String[]{jobs[0], jobs[2]}, ids(list(msspId, SignListType.UNSIGN, 1, 10, null)));
		CossGetSignListResult finished = list(msspId, SignListType.FINISH, 1, 10, null);
		assertArrayEquals(new String[]{jobs[1]}, ids(finished));
		assertEquals("FINISH", finished.getSignList().get(0).getStatus());
		// A listed job's data is the Base64 of the bytes it was added with.
		assertEquals("任务1", new String(Base64.getDecoder().decode(finished.getSignList().get(0).getData()), StandardCharsets.UTF_8));
		assertEquals(3, list(msspId, SignListType.ALL, 1, 10, null).getTotalNum());

		// Paging 3 jobs by 2 gives totalNum 3 and totalPage 2. currentNum is 2 on page 1 and 1 on
		// page 2.
		CossGetSignListResult page1 = list(msspId, SignListType.ALL, 1, 2, null);
		assertEquals(Arrays.asList(3, 2, 2, 1, 2), Arrays.asList(page1.getTotalNum(), page1.getTotalPage(),
				page1.getCurrentNum(), page1.getPageNum(), page1.getPageSize()));
		assertArrayEquals(new String[]{jobs[0], jobs[1]}, ids(page1));
		CossGetSignListResult page2 = list(msspId, SignListType.ALL, 2, 2, null);
		assertEquals(Arrays.asList(2, 1, 2), Arrays.asList(page2.getTotalPage(), page2.getCurrentNum(), page2.getPageNum()));
		assertArrayEquals(new String[]{jobs[2]}, ids(page2));

		// An end date of 2000-01-01 leaves no jobs, and page 0 fails with 0x81400008.
		assertEquals(0, list(msspId, SignListType.ALL, 1, 10, "2000-01-01").getTotalNum());
		assertEquals("0x81400008", list(msspId, SignListType.ALL, 0, 10, null).getErrCode());
	}

	@Test
	public void setHandwrittenSignatureAndPluginFailure() throws Exception {
		String msspId = host.register("h1", "123456", 365);
		// The plugin's failure code is passed back unchanged, and no image id reaches the server.
		SignetSealApi.failure = "0x15000002";
		assertEquals("0x15000002", setImage(msspId, SetSignImgType.SET_HANDWRITING).getErrCode());
		assertNull(host.server.getSignImageId("h1"));

		SignetSealApi.failure = null;
		// One stroke given as x,y pairs. The result decodes to PNG data, checked by bytes 1 to 3,
		// and the same Base64 is stored under _HANDWRITE_IMG and served back by cossGetSignPic.
		SignetSealApi.strokes.add(new float[]{20, 70, 60, 20, 100, 80, 180, 30});
		CossUploadSignatureResult result = setImage(msspId, SetSignImgType.SET_HANDWRITING);
		assertEquals("0x00000000", result.getErrCode());
		assertEquals("PNG", new String(Base64.getDecoder().decode(result.getImage()), 1, 3, StandardCharsets.US_ASCII));
		assertEquals(result.getImage(), CertStore.getInstance(host.app).getValue(msspId, CossHost.APP_ID, "_HANDWRITE_IMG"));
		assertEquals(result.getImage(), signPic(msspId, host.server.getSignImageId("h1")).getSignPic());

		// a device without the local copy: the pad is shown the user's current image from the server
		CertStore.getInstance(host.app).saveValue(msspId, CossHost.APP_ID, "_HANDWRITE_IMG", "");
		setImage(msspId, SetSignImgType.SET_HANDWRITING);
		assertEquals(result.getImage(), SignetSealApi.shown);
	}

	@Test
	public void signPicOfUploadedPictureAndUnknownId() {
		String msspId = host.register("p1", "123456", 365);
		// A blank 40 by 20 bitmap from the picture plugin. The uploaded Base64 comes back under
		// the server's image id, and an unknown id gives 0x13100071.
		SignetSealApi.picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		CossUploadSignatureResult uploaded = setImage(msspId, null);// not SET_HANDWRITING: the picture plugin
		assertEquals("0x00000000", uploaded.getErrCode());
		CossGetSignPicResult pic = signPic(msspId, host.server.getSignImageId("p1"));
		assertEquals("0x00000000", pic.getErrCode());
		assertEquals(uploaded.getImage(), pic.getSignPic());
		assertEquals("0x13100071", signPic(msspId, "no-such-picture").getErrCode());
	}

	@Test
	public void autoSignTimeHeldByServerAndOutOfRange() {
		String msspId = host.register("t1", "123456", 365);
		CossHost.Result<CossResultBase> r = new CossHost.Result<>();
		// 3600 is accepted and kept by the server.
		host.api.cossSetAutoSignTime(host.activity, msspId, 3600, r::set);
		host.launch();
		assertEquals("0x00000000", host.await(r).getErrCode());
		assertEquals(3600, host.server.getAutoSignTime("t1"));

		r.set(null);
		// 86401 is refused with 0x81400011 without a launch, and the server still holds 3600.
		host.api.cossSetAutoSignTime(host.activity, msspId, 86401, r::set);
		assertEquals("0x81400011", host.await(r).getErrCode());
		assertEquals(3600, host.server.getAutoSignTime("t1"));
	}
}
