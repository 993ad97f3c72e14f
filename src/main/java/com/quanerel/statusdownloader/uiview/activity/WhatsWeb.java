/*
 * Loads WhatsApp Web in a full-screen WebView that reports itself as desktop Chrome, and lets the
 * back key walk the page history before leaving.
 */
package com.quanerel.statusdownloader.uiview.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.BaseActivity;

/** WhatsApp Web in a WebView. */
public final class WhatsWeb extends BaseActivity {
    public static final String URL = "https://web.whatsapp.com/";
    /** WhatsApp Web serves its page only to desktop browsers. */
    public static final String DESKTOP_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // The page is a script-driven app, so JavaScript and DOM storage must be on for it to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(DESKTOP_AGENT);
        // A plain WebViewClient keeps links and redirects inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(URL);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView, and the activity closes only
        // when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
