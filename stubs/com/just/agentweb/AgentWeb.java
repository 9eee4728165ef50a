// Stand-in for AgentWeb (not served): a builder that puts a plain WebView (with a progress line and an error layout) into a parent and loads a URL.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

public final class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private final View indicator;
    private View errorView;
    private WebChromeClient chromeClient;
    private final DefaultWebClient webClient;
    private int errorLayout = -1;
    boolean interceptUnknownUrl;

    private AgentWeb(Activity activity) {
        this.activity = activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webClient = new DefaultWebClient(this));
        indicator = new View(activity);
        indicator.setPivotX(0);
        indicator.setVisibility(View.GONE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                indicator.setScaleX(progress / 100f);
                indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
                if (chromeClient != null) chromeClient.onProgressChanged(view, progress);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                return chromeClient != null && chromeClient.onShowFileChooser(view, callback, params);
            }
        });
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public static AgentBuilder with(Activity activity) { return new AgentBuilder(new AgentWeb(activity)); }

    public AgentWeb ready() { return this; }

    public AgentWeb go(String url) {
        if (url != null) webView.loadUrl(url);
        return this;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) { return keyCode == KeyEvent.KEYCODE_BACK && back(); }

    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public AgentWebSettings getAgentWebSettings() { return new AgentWebSettings(); }

    public final class AgentWebSettings {
        public WebSettings getWebSettings() { return webView.getSettings(); }
    }

    public WebLifeCycle getWebLifeCycle() { return new WebLifeCycle(); }

    void showError() {
        if (errorLayout == -1 || errorView != null) return;
        errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
        errorView.setOnClickListener(v -> {
            frame.removeView(errorView);
            errorView = null;
            webView.reload();
        });
        frame.addView(errorView);
    }

    public final class WebLifeCycle {
        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onDestroy() {
            webView.resumeTimers();
            webView.loadUrl("about:blank");
            webView.stopLoading();
            if (frame.getParent() != null) ((ViewGroup) frame.getParent()).removeView(frame);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearHistory();
            webView.destroy();
        }
    }

    public static final class AgentBuilder {
        private final AgentWeb web;

        AgentBuilder(AgentWeb web) { this.web = web; }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            parent.addView(web.frame, params);
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            web.indicator.setBackgroundColor(color);
            int px = Math.round(heightDp * web.activity.getResources().getDisplayMetrics().density);
            web.frame.addView(web.indicator, new FrameLayout.LayoutParams(-1, px));
            return this;
        }

        /** No progress line: the indicator is only added by useDefaultIndicator. */
        public AgentBuilder closeIndicator() { return this; }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            web.chromeClient = client;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            web.webClient.delegate = client;
            return this;
        }

        /**
         * clickViewId is ignored: a click anywhere on the error layout removes it and reloads.
         * AgentWeb binds that reload to the view with the given id.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            web.errorLayout = layoutRes;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            web.webView.getSettings().setAllowFileAccess(type != SecurityType.STRICT_CHECK);
            return this;
        }

        /**
         * The way is ignored here, so every link is left to the web client. AgentWeb uses it to
         * choose whether links to other apps open at once, ask first or are blocked.
         */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) { return this; }

        public AgentBuilder interceptUnkownUrl() {
            web.interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() { return web; }
    }
}
