// Stand-in for AgentWeb's DefaultWebClient (not served): asks the app's client first, keeps pages in the WebView, optionally drops unknown URL schemes, and shows the error layout when the main page fails.
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }

    private final AgentWeb web;
    WebViewClient delegate;

    DefaultWebClient(AgentWeb web) { this.web = web; }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (delegate != null && delegate.shouldOverrideUrlLoading(view, request)) return true;
        String scheme = request.getUrl().getScheme();
        boolean known = scheme != null && (scheme.startsWith("http") || scheme.equals("about") || scheme.equals("data") || scheme.equals("file"));
        return !known && web.interceptUnknownUrl;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) delegate.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) web.showError();
    }
}
