/*
 * Drives the WebView for the existing-user page: when that page finishes loading it calls the
 * page's getIDType function with the ID type given at construction, and it hands SSL errors to
 * SignetUtils.handleSslError together with the activity and its WebView. Other URLs are ignored.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;

class OldUserWebViewClient extends WebViewClient {
    final SignetCossApiActivity activity;
    final String idType;

    OldUserWebViewClient(SignetCossApiActivity activity, String idType) {
        super();
        this.activity = activity;
        this.idType = idType;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        SignetUtils.handleSslError(this.activity, this.activity.webView, handler, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(url.equalsIgnoreCase("file:///android_asset/CossPages/olduser.html")) {
            this.activity.webView.loadUrl("javascript:getIDType(\'" + this.idType + "\')");
        }

    }
}
