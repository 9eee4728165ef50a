/*
 * A WebView that applies a fixed set of settings in both constructors and exposes a small Java
 * object to page scripts. It also keeps its own pause state and shares vertical drags with its
 * scrolling parent. initWebSetting installs a WebViewClient whose onScaleChanged caches the zoom,
 * and isBottom uses that value. On every move, onTouchEvent checks isTop and isBottom so that the
 * enclosing container can take a drag only once the page sits at an edge in that direction.
 */
package com.pelnemex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class FixedWebView extends WebView {
    public static final String TAG = "FixedWebView";
    private static final int BROWSER_RUNNING = 1;
    private static final int BROWSER_PAUSE = 2;
    /**
     * Makes repeated onPause or onResume calls in the same direction do nothing; the view starts
     * as running.
     */
    private int mNowState = BROWSER_RUNNING;
    /**
     * Stays zero until the first onScaleChanged call; until then isBottom falls back to
     * getScale().
     */
    private float mCurrentScale;
    private PointF downPoint = new PointF();
    private boolean isScroll = true;

    private Context mContext;

    public FixedWebView(Context context) {
        super(context);
        mContext = context;
        initWebSetting(context);
    }

    public FixedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSetting(context);
    }

    /**
     * Clears cached resources including disk files, then the back/forward history and saved form
     * data.
     */
    public void clearCache() {
        clearCache(true);
        clearHistory();
        clearFormData();
    }

    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    public void initWebSetting(Context context) {
        WebSettings webSettings = getSettings();
        if (webSettings != null) {
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setSupportMultipleWindows(false);

            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

            webSettings.setSaveFormData(true);
            webSettings.setSavePassword(false);

            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setLoadsImagesAutomatically(true);


            // Application Caches
            webSettings.setAppCacheEnabled(true);
            // getDir returns a private app directory for the app cache, creating it if absent.
            String appCacheDir = context.getDir("cache", Context.MODE_PRIVATE).getPath();
            webSettings.setAppCachePath(appCacheDir);

            // HTML5 API
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);

            CookieManager.getInstance().setAcceptCookie(true);
            this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            this.setScrollbarFadingEnabled(true);
            this.setVerticalScrollBarEnabled(false);
            this.setHorizontalScrollBarEnabled(false);
            this.setInitialScale(100);
            this.setDrawingCacheEnabled(true);

            // Bridging JavaScript/Java
            addJavascriptInterface(new WebAppInterface(context), "androidAPI");

            // If another client is set later with setWebViewClient, it replaces this one and
            // mCurrentScale stops updating.
            setWebViewClient(new WebViewClient() {
                @Override
                public void onScaleChanged(WebView view, float oldScale, float newScale) {
                    super.onScaleChanged(view, oldScale, newScale);
                    mCurrentScale = newScale;
                }
            });
        }
    }

    @Override
    public void onPause() {
        if (mNowState == BROWSER_PAUSE) return;
        mNowState = BROWSER_PAUSE;
        super.onPause();
        // pauseTimers pauses timers for all WebViews in the process, so the matching onResume must
        // call resumeTimers.
        pauseTimers();
    }

    @Override
    public void onResume() {
        if (mNowState == BROWSER_RUNNING) return;
        mNowState = BROWSER_RUNNING;
        super.onResume();
        resumeTimers();
    }

    public int getState() {
        return mNowState;
    }

    public boolean isTopScroll() {
        return getScrollY() == 0;
    }

    public boolean isBottomScroll() {
        // Uses the scroll range minus the visible extent, whereas isBottom derives the content
        // height from getContentHeight and the scale.
        return getScrollY() >= computeVerticalScrollRange() - computeVerticalScrollExtent();
    }

    public class WebAppInterface {
        private Context mContext;

        public WebAppInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
        }
    }

    private boolean isBottom() {
        // getContentHeight is unscaled, so it is multiplied by the zoom. Content of 2000 at scale
        // 1.5 gives 3000; with a 1000 px view and scrollY 1999.5 the gap is 0.5 < 1, which counts
        // as bottom. The 1 px tolerance absorbs float rounding.
        float webHeight = getContentHeight() * (mCurrentScale > 0 ? mCurrentScale : getScale());
        //webView的手机屏幕高度
        float webContent = getHeight();

        return (webHeight - (webContent + getScrollY())) < 1;
    }

    private boolean isTop() {
        return getScrollY() == 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            //按下 ： 记录按下时的坐标
            case MotionEvent.ACTION_DOWN:

                isScroll = true;
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                // Claims the gesture from the start; ACTION_MOVE may hand it back to the parent.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            //移动 ：
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY(ev.getPointerCount() - 1);

                // At an edge the parent may intercept, unless the finger moves away from that
                // edge; at the bottom, a downward drag keeps the gesture so the page scrolls back
                // up. If the content fits the view, both edges are true, and the top checks, which
                // run last, decide.
                if (isBottom()) {
                    isScroll = false;
                }
                if (isBottom() && (downPoint.y - y) < 0) {
                    isScroll = true;
                }

                if (isTop()) {
                    isScroll = false;
                }
                // Example: at the top, going down at y=500 and moving to y=450 gives 50 > 0, so
                // the WebView keeps the gesture and scrolls the page.
                if (isTop() && (downPoint.y - y) > 0) {
                    isScroll = true;
                }
                getParent().requestDisallowInterceptTouchEvent(isScroll);
                break;
            //滑动结束
            case MotionEvent.ACTION_UP:
                // Reset at the end of a drag; the next ACTION_DOWN sets it true again.
                isScroll = false;
                float yF = ev.getY(ev.getPointerCount() - 1);
                if (downPoint.y - yF > 10) {
                    getScrollY();
                }
                break;
            default:
                break;
        }
        // The superclass still gets every event, so scrolling and zooming go on whatever was asked
        // of the parent.
        return super.onTouchEvent(ev);
    }
}
