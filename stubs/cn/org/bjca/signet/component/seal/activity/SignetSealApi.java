/*
 * Stand-in for BJCA's handwriting plugin (a separate library, not available): the SDK loads this class
 * by reflection and calls useSealFuncInvoke (handwriting pad) or useSealPictureFuncInvoke (picture).
 * Instead of a pad it draws the strokes a test or the example sets, instead of a gallery it takes the
 * picture set here, and answers through the given Handler: what 0 with a SealResult holding the PNG
 * (Base64), or what 1 with a SealResult holding the error when a failure is set or no picture is there.
 * Under Robolectric the strokes show in the PNG only in NATIVE graphics mode.
 */
package cn.org.bjca.signet.component.seal.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.org.bjca.signet.component.seal.bean.SealResult;

public class SignetSealApi {
	/** The strokes written on the 200×100 pad, each as x0, y0, x1, y1, … */
	public static List<float[]> strokes = new ArrayList<>();
	/** The picture the user picks; null = none. */
	public static Bitmap picture;
	/** The error code the plugin fails with (the user cancelled, say); null = it succeeds. */
	public static String failure;
	/** The current handwritten image the SDK gave the pad to show. */
	public static String shown;

	public void useSealFuncInvoke(Context context, String image, Handler handler) {
		shown = image;
		Bitmap pad = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(pad);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		for (float[] stroke : strokes) {
			Path path = new Path();
			path.moveTo(stroke[0], stroke[1]);
			for (int i = 2; i + 1 < stroke.length; i += 2) {
				path.lineTo(stroke[i], stroke[i + 1]);
			}
			canvas.drawPath(path, paint);
		}
		answer(pad, handler);
	}

	public void useSealPictureFuncInvoke(Context context, Handler handler) {
		answer(picture, handler);
	}

	private static void answer(Bitmap bitmap, Handler handler) {
		SealResult result = new SealResult();
		if (failure != null || bitmap == null) {
			result.setErrCode(failure != null ? failure : "0x15000001");
			result.setErrMsg("签名图片获取失败");
			handler.obtainMessage(1, result).sendToTarget();
			return;
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		result.setErrCode("0x00000000");
		result.setErrMsg("成功");
		result.setSignImageSrc(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
		handler.obtainMessage(0, result).sendToTarget();
	}
}
