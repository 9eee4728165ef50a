package com.melvovan.drararix.module.main.ui.web

import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import browser.BaseChromeClient
import browser.DefaultVideoHandler
import browser.EventInterceptor
import browser.ProgressIndicator
import browser.WebHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.g_2
import com.google.android.material.bottomsheet.b_2
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ActivityWebViewBinding
import events.EventHandler
import java.util.Objects
import app.photo.picker.PhotoSizeDialogListener
import app.photo.picker.PhotoWallBottomSheet
import app.webview.callbacks.WebViewCleanupCallbacks
import app.webview.callbacks.WebViewKeyboardListener
import app.webview.callbacks.WebViewUrlClient

@Route(path = "/main/WebViewActivity")
class WebViewActivity : BaseActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate),
    PhotoSizeDialogListener {

    var retryCount = 0

    var fileChosen = false

    var webHelper: WebHelper? = null

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    var disableWebLink = true

    private val chromeClient = object : BaseChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?, callback: ValueCallback<Array<Uri>>?,
            params: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Kept so onImageChosen can hand the picked uri back to the page. Returning true tells
            // WebView the chooser is handled here.
            this@WebViewActivity.filePathCallback = callback
            g_2.f(this@WebViewActivity, listOf("android.permission.WRITE_EXTERNAL_STORAGE")) {
                PhotoWallBottomSheet.newInstance(false).show(supportFragmentManager, "")
                // Reset each time the sheet opens; onImageChosen sets it again.
                fileChosen = false
            }
            return true
        }
    }

    override fun initViews() {
        intent?.extras?.let {
            // Links are disabled unless the extra explicitly says otherwise.
            disableWebLink = it.getBoolean("key_disable_web_link", true)
            binding.titleTv.text = it.getString("key_web_title")

            val url = it.getString("key_web_url")
            val builder = WebHelper.Builder(this)
            builder.parentView = binding.rootView
            builder.layoutParams = ViewGroup.LayoutParams(-1, -1)
            builder.indicatorColor = ContextCompat.getColor(
                this,
                com.melvovan.drararix.lib.base.R.color.colorPrimary
            )
            builder.indicatorHeight = 2
            builder.chromeClient = chromeClient
            builder.webViewClient = WebViewUrlClient(this)
            builder.errorLayoutId = R.layout.layout_web_error
            builder.reloadViewId = -1
            builder.securityType = WebHelper.SecurityType.STRICT_CHECK
            builder.openOtherPageWays = 1
            builder.interceptUnknownUrl = true
            val starter = WebHelper.Starter(WebHelper(builder))
            starter.ready()
            // ready() is called a second time only if the first call left the starter not ready.
            if (!starter.isReady) {
                starter.ready()
            }
            val webHelper = starter.helper

            // Headers are kept per origin (scheme and authority) of the url
            val urlLoader = webHelper.urlLoader
            val headers = urlLoader.headers
            Objects.requireNonNull(headers)
            val origin = if (TextUtils.isEmpty(url)) {
                url
            } else {
                val uri = Uri.parse(url)
                uri.scheme + "://" + uri.authority
            }
            // The first load of an origin creates and stores an empty map, so later loads of that
            // origin share it.
            val headerMap = if (headers.headerMaps[origin] == null) {
                ArrayMap<String, String>().also { map -> headers.headerMaps[origin] = map }
            } else {
                headers.headerMaps[origin]
            }
            urlLoader.loadUrl(url, headerMap)
            if (!TextUtils.isEmpty(url)) {
                (webHelper.indicatorController?.indicator as ProgressIndicator?)?.show()
            }
            webHelper.settings.webSettings.setSavePassword(false)
            this@WebViewActivity.webHelper = webHelper
        }
        binding.backIv.setOnClickListener {
            goBack()
        }

        val rootView = R.id.rootView
        val decorView = window.decorView
        val view = findViewById<View>(rootView)
        val group = view as ViewGroup
        decorView.viewTreeObserver.addOnGlobalLayoutListener(
            WebViewKeyboardListener(decorView, this, group)
        )
        // Photo sheets attached later report their picks to this activity.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is PhotoWallBottomSheet) {
                fragment.listener = this
            }
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(WebViewCleanupCallbacks(this), false)
    }

    override fun goBack() {
        // Builds the event handler on first use, using the video handler as interceptor only when
        // it is a DefaultVideoHandler. The page gets to consume back first; g_2.b runs only when
        // nothing handled it.
        val helper = webHelper
        var handled = true
        if (helper != null) {
            var eventHandler = helper.eventHandler
            if (eventHandler == null) {
                val webView = helper.webCreator.webView
                var interceptor = helper.eventInterceptor
                if (interceptor == null) {
                    val videoHandler = helper.videoHandler
                    if (videoHandler is DefaultVideoHandler) {
                        interceptor = videoHandler as EventInterceptor
                        helper.eventInterceptor = interceptor
                    } else {
                        interceptor = null
                    }
                }
                eventHandler = EventHandler(webView, interceptor)
                helper.eventHandler = eventHandler
            }
            if (!eventHandler.back()) {
                handled = false
            }
        } else {
            handled = false
        }
        if (!handled) {
            g_2.b(this)
        }
    }

    /**
     * Delivers the single picked uri to the pending file chooser and dismisses the sheet without
     * risking a state-loss exception.
     */
    override fun onImageChosen(dialog: b_2, imageUri: Uri, size: Int) {
        filePathCallback?.onReceiveValue(arrayOf(imageUri))
        fileChosen = true
        dialog.dismissAllowingStateLoss()
    }

    override fun onImagesChosen(dialog: b_2?, uris: ArrayList<Uri>?, size: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        webHelper?.run {
            // Timers are resumed first because pauseTimers in onPause pauses them for every
            // WebView in the process. Teardown runs only on the main thread and detaches the view
            // before destroy().
            lifeCycle?.run {
                if (webView != null) {
                    webView.resumeTimers()
                }
                val view = webView
                if (view != null && Looper.myLooper() == Looper.getMainLooper()) {
                    view.loadUrl("about:blank")
                    view.stopLoading()
                    if (view.handler != null) {
                        view.handler.removeCallbacksAndMessages(null)
                    }
                    view.removeAllViews()
                    val parent = view.parent as ViewGroup?
                    parent?.removeView(view)
                    view.setWebChromeClient(null)
                    view.setWebViewClient(null)
                    view.setTag(null)
                    view.clearHistory()
                    view.destroy()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Same lazy setup as goBack. Only KEYCODE_BACK that the page consumes is swallowed; every
        // other key goes to the default handling.
        val helper = webHelper
        var result = false
        if (helper != null) {
            if (helper.eventHandler == null) {
                val webView = helper.webCreator.webView
                var interceptor = helper.eventInterceptor
                if (interceptor == null) {
                    val videoHandler = helper.videoHandler
                    if (videoHandler is DefaultVideoHandler) {
                        interceptor = videoHandler as EventInterceptor
                        helper.eventInterceptor = interceptor
                    } else {
                        interceptor = null
                    }
                }
                helper.eventHandler = EventHandler(webView, interceptor)
            }
            val eventHandler = helper.eventHandler
            Objects.requireNonNull(eventHandler)
            if (keyCode == KeyEvent.KEYCODE_BACK && eventHandler.back()) {
                result = true
            }
        }
        return if (!result) {
            super.onKeyDown(keyCode, event)
        } else {
            true
        }
    }

    override fun onPause() {
        super.onPause()
        webHelper?.run {
            lifeCycle?.run {
                if (webView != null) {
                    webView.onPause()
                    // pauseTimers is process-wide, so onResume must resume timers again.
                    webView.pauseTimers()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        webHelper?.run {
            lifeCycle?.run {
                if (webView != null) {
                    webView.onResume()
                    webView.resumeTimers()
                }
            }
        }
    }
}
