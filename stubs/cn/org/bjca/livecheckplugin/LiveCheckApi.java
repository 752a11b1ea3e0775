/*
 * Stand-in for BJCA's live-check (face liveness) plugin (a separate library, not available): the SDK loads
 * this class by reflection and calls startLiveCheckInvoke. Instead of a camera it "sees" the face image a
 * test or the example puts in front of it, and answers through the given Handler: what 0 with the image
 * (Base64), or what 1 with the plugin's error message when no face is there.
 */
package cn.org.bjca.livecheckplugin;

import android.content.Context;
import android.os.Handler;

public class LiveCheckApi {
	/** Base64 image of the face in front of the camera; null = no face. */
	public static String face;

	public void startLiveCheckInvoke(Context context, int actionNumber, Handler handler) {
		handler.obtainMessage(face == null ? 1 : 0, face == null ? "未检测到人脸" : face).sendToTarget();
	}
}
