/*
 * Watches the WebView that shows the ID-card confirmation page and, once that page finishes
 * loading, clears the cache and pushes the captured card details into the page through a
 * JavaScript callback. The name, card number and validity period are read from the shared static
 * FingerResultHolder.infoMap, so they must be stored there before the page loads. The two indices
 * fixed at construction decide the match flag sent with them.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.org.bjca.signet.coss.component.core.bean.params.ConfirmIdPageInfoBean;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;

class ConfirmIdWebViewClient extends WebViewClient {
    final CossPageHost host;
    final int startIndex;
    final int endIndex;

    ConfirmIdWebViewClient(CossPageHost host, int startIndex, int endIndex) {
        super();
        this.host = host;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(url.equalsIgnoreCase("file:///android_asset/CossPages/confirmID.html")) {
            this.host.activity.webView.clearCache(true);

            boolean isMatch = false;
            // Example: start 0, end 5 gives true; start 3, end 3 gives true; start 3, end 5 gives
            // false; start -1 always gives false.
            if(this.startIndex != -1 &&
                    this.endIndex >= this.startIndex &&
                    (this.startIndex == 0 || this.endIndex == this.startIndex)) {
                isMatch = true;
            }
            ConfirmIdPageInfoBean bean = new ConfirmIdPageInfoBean();
            bean.setName(FingerResultHolder.infoMap.get("USER_NAME"));
            bean.setCardNum(FingerResultHolder.infoMap.get("USER_ID_CARD_NUMBER"));
            bean.setPeriod(FingerResultHolder.infoMap.get("USER_ID_CARD_PERIOD"));
            // isMatch is concatenated as the text true or false inside quotes, so the page
            // receives a string, not a boolean.
            this.host.activity.webView.loadUrl("javascript:captureIdCardCallBack(\'" + BeanJsonUtils.toJson(bean) + "\',\'" + isMatch + "\')");
        }

    }
}
