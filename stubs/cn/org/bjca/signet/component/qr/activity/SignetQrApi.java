/*
 * Stand-in for BJCA's QR scanner plugin (a separate library, not available): the SDK loads this class
 * by reflection and calls useQrFuncInvoke. Instead of a camera it "scans" the text a test or the
 * example puts in front of it, and answers through the given Handler: what 0 with the text, or
 * what 1 when nothing is there.
 */
package cn.org.bjca.signet.component.qr.activity;

import android.content.Context;
import android.os.Handler;

public class SignetQrApi {
	/** The text in front of the camera; null = nothing to scan. */
	public static String text;

	public void useQrFuncInvoke(Context context, Handler handler) {
		handler.obtainMessage(text == null ? 1 : 0, text).sendToTarget();
	}
}
