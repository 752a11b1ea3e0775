/*
 * Runs an OCR step and reports its outcome as a string map rather than a result object. The
 * constructor maps OcrOperType.GET_INFO to request code 1015 and every other type to 1012.
 * getBundle sends only that code. onSignetResult copies four entries from the static
 * FingerResultHolder.resultMap into a map for onOcrResult, and the two codes differ only in which
 * map receives the copy.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.enums.OcrOperType;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;

import java.util.HashMap;
import java.util.Map;

public abstract class OcrCallBack extends SignetBaseCallBack {

    private int requestCode;

    public OcrCallBack(Context context, OcrOperType ocrOperType) {

        super(context);

        // Any type other than GET_INFO, null included, yields 1012.
        this.requestCode = ocrOperType == OcrOperType.GET_INFO ? 1015
                : 1012;

    }

    @Override
    public final Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);

        return bundle;
    }

    @Override
    public final void onSignetResult() {

        if (requestCode == 1015) {

            // Each value goes through String.valueOf, so a missing entry arrives as the text
            // "null" rather than as null.
            FingerResultHolder.infoMap.put("ERR_CODE",
                    String.valueOf(FingerResultHolder.resultMap.get("ERR_CODE")));
            FingerResultHolder.infoMap.put("ERR_MSG",
                    String.valueOf(FingerResultHolder.resultMap.get("ERR_MSG")));
            FingerResultHolder.infoMap.put("USER_MSSPID",
                    String.valueOf(FingerResultHolder.resultMap
                            .get("USER_MSSPID")));
            FingerResultHolder.infoMap.put("USER_MOBILE",
                    String.valueOf(FingerResultHolder.resultMap
                            .get("USER_MOBILE")));
            // The handler receives the shared static infoMap itself, so entries put there earlier
            // stay visible to it.
            this.onOcrResult(FingerResultHolder.infoMap);

        } else if (requestCode == 1012) {

            // A fresh map is built on each call, so nothing from earlier results carries over into
            // it.
            Map<String, String> params = new HashMap<String, String>();

            params.put("ERR_CODE",
                    String.valueOf(FingerResultHolder.resultMap.get("ERR_CODE")));
            params.put("ERR_MSG",
                    String.valueOf(FingerResultHolder.resultMap.get("ERR_MSG")));
            params.put("USER_MSSPID",
                    String.valueOf(FingerResultHolder.resultMap
                            .get("USER_MSSPID")));
            params.put("USER_MOBILE",
                    String.valueOf(FingerResultHolder.resultMap
                            .get("USER_MOBILE")));
            this.onOcrResult(params);

        }
    }

    public abstract void onOcrResult(Map<String, String> params);
}
