/*
 * Stand-in for BJCA's ID-card OCR plugin (a separate library, not available): the SDK loads this class
 * by reflection and calls useOcrFuncInvoke. Instead of a camera it "reads" the card fields a test or the
 * example puts in front of it, and answers through the given Handler: what 0 with the fields, or
 * what 1 when no card is there.
 */
package cn.org.bjca.signet.component.ocr.activity;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

public class SignetOcrApi {
	/** The card in front of the camera: "USER_NAME", "USER_ID_CARD_NUMBER", "USER_ID_CARD_PERIOD", "USER_BIRTHDAY"…; null = no card. */
	public static HashMap<String, String> fields;

	public void useOcrFuncInvoke(Context context, Handler handler) {
		handler.obtainMessage(fields == null ? 1 : 0, fields).sendToTarget();
	}
}
