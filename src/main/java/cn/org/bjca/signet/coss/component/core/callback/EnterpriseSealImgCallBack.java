/*
 * Requests one enterprise seal image. getBundle sends the user and image IDs from the constructor
 * under their keys with request code 1060. onSignetResult passes the
 * EnterpriseSealImgResultFetcher singleton's result to onGetEnterpriseSealImgResult. getBundle and
 * onSignetResult are final, so subclasses only write the handler.
 */
package cn.org.bjca.signet.coss.component.core.callback;

import android.content.Context;
import android.os.Bundle;

import cn.org.bjca.signet.coss.component.core.bean.results.EnterpriseSealImg;
import cn.org.bjca.signet.coss.component.core.fetcher.EnterpriseSealImgResultFetcher;

public abstract class EnterpriseSealImgCallBack extends
        SignetBaseCallBack {

    /**
     * This field is set by its initializer and never reassigned, so every instance sends 1060.
     */
    private int requestCode = 1060;

    private String msspID;
    private String imageID;

    public EnterpriseSealImgCallBack(Context context, String msspID,
                                     String imageID) {

        super(context);
        this.msspID = msspID;
        this.imageID = imageID;
    }

    @Override
    public final Bundle getBundle() {

        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_REQ_CODE", requestCode);
        bundle.putString("BUNDLE_KEY_MSSP_ID", msspID);
        bundle.putString("BUNDLE_KEY_IMAGEID", imageID);

        return bundle;
    }

    @Override
    public final void onSignetResult() {

        this
                .onGetEnterpriseSealImgResult(EnterpriseSealImgResultFetcher.getInstance().getResult());
    }

    public abstract void onGetEnterpriseSealImgResult(EnterpriseSealImg result);
}
