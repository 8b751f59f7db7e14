/*
 * Keeps link navigation inside the same WebView by loading the URL there and always returning
 * true, so no link is handed to another app.
 */
package app.screens;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LinkWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (str != null && webView != null) {
            webView.loadUrl(str);
        }
        return true;
    }
}
