/*
 * Hosts a captcha HTML page loaded from app assets and passes data both ways. Kotlin sends an app
 * id into the page through window.callJS, and the page posts JSON back through the object
 * registered as "android". The page loads asynchronously, so initCaptcha stores the id in
 * pendingAppId until CaptchaWebViewClient calls onPageReady, which sends it once. Incoming
 * messages are parsed into CaptchaResult and delivered to listener through post.
 */
package com.dratalor.accountui.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import app.dispatch.CaptchaWebViewClient
import org.json.JSONObject

/**
 * 承载 captcha.html 的 WebView 封装。
 */
class CaptchaWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    fun interface CaptchaListener {
        fun onCaptchaResult(result: CaptchaResult)
    }

    /**
     * Gets each parsed result on the view's thread; while this is null, results are still parsed
     * and then dropped.
     */
    var listener: CaptchaListener? = null

    /**
     * Stays false until onPageReady runs, and nothing in this class sets it back to false after
     * that.
     */
    var pageReady = false
    /**
     * Holds only the latest id sent before the page was ready, so a second early call replaces the
     * first.
     */
    var pendingAppId: String? = null

    init {
        // 透明背景，使用软件绘制层
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            loadsImagesAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            allowContentAccess = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        webChromeClient = WebChromeClient()
        webViewClient = CaptchaWebViewClient(this)
        addJavascriptInterface(JsBridge(), "android")
        // Set before loadUrl so that any initCaptcha call made before the page finishes loading is
        // held back instead of evaluated.
        pageReady = false
        loadUrl("file:///android_asset/captcha.html")
    }

    /**
     * 下发 appId。
     * 如果页面还未就绪，暂存起来待页面加载完成后补发。
     */
    fun initCaptcha(appId: String) {
        if (!pageReady) {
            pendingAppId = appId
            return
        }
        // 转义后通过 window.callJS 下发
        val escaped = appId
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        // The backslash is escaped first so the backslashes added for quotes and line breaks are
        // not doubled again; for example a'b becomes a\'b inside the single-quoted JS literal.
        evaluateJavascript(
            "window.callJS('initCaptchaAppId', {appId: '$escaped'})", null
        )
    }

    /** 页面加载完成回调（由 CaptchaWebViewClient 调用） */
    internal fun onPageReady() {
        pageReady = true
        // 补发暂存的 appId
        val pending = pendingAppId
        // A null or blank held id sends nothing, but pageReady is already true, so later
        // initCaptcha calls go straight to the page.
        if (pending.isNullOrBlank()) {
            return
        }
        // Cleared before the replay, and because pageReady is now true, initCaptcha evaluates the
        // script instead of storing the id again.
        pendingAppId = null
        initCaptcha(pending)
    }

    /** 销毁前移除 JS 接口 */
    override fun destroy() {
        try {
            // Any error from removal is swallowed so super.destroy always runs.
            removeJavascriptInterface("android")
        } catch (_: Throwable) {
        }
        super.destroy()
    }


    inner class JsBridge {
        @JavascriptInterface
        fun postMessage(message: String?) {
            // Blank messages, and payloads the parser rejects or throws on, are dropped without
            // calling the listener.
            if (message.isNullOrBlank()) return
            val result: CaptchaResult? = try {
                CaptchaParser.parse(message)
            } catch (_: Throwable) {
                null
            }
            if (result == null) return
            // JavascriptInterface methods run on a WebView background thread, so post moves the
            // callback onto the view's UI thread.
            post { listener?.onCaptchaResult(result) }
        }
    }

    data class CaptchaResult(
        val captchaAppId: String?,
        val ret: Int,
        val ticket: String?,
        val randstr: String?,
        val verifyDuration: Int?,
        val actionDuration: Int?,
        val sid: String?,
        val errorCode: Int?,
        val errorMessage: String?,
        val rawJson: String
    )

    // region CaptchaParser
    private object CaptchaParser {

        /**
         * Returns null unless the JSON parses and its action is exactly "captchaCallback". Missing
         * keys get defaults: ret -1, durations 0, strings "". For example
         * {"action":"captchaCallback","ret":0} gives ret 0, ticket "" and errorCode null.
         */
        fun parse(payload: String): CaptchaResult? {
            val json = try {
                JSONObject(payload)
            } catch (_: Throwable) {
                return null
            }
            // 仅解析 captchaCallback action
            val action = json.optString("action", "")
            if (action != "captchaCallback") return null

            val captchaAppId = json.optString("appid", "")
            val retCode = json.optInt("ret", -1)
            val ticket = json.optString("ticket", "")
            val randstr = json.optString("randstr", "")
            val verifyDuration = json.optInt("verifyDuration", 0)
            val actionDuration = json.optInt("actionDuration", 0)
            val sid = json.optString("sid", "")
            // The has check keeps an absent key apart from a present one, so errorCode is the only
            // field here that can come out null.
            val errorCode = if (json.has("errorCode")) json.optInt("errorCode") else null
            val errorMessage = json.optString("errorMessage", "")

            // rawJson keeps the exact payload string that was received.
            return CaptchaResult(
                captchaAppId = captchaAppId,
                ret = retCode,
                ticket = ticket,
                randstr = randstr,
                verifyDuration = verifyDuration,
                actionDuration = actionDuration,
                sid = sid,
                errorCode = errorCode,
                errorMessage = errorMessage,
                rawJson = payload
            )
        }
    }
    // endregion
}
