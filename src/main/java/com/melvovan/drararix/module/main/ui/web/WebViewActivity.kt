/*
 * Hosts a web page whose url and title come from intent extras and loads it through AgentWeb into
 * the layout's root view. Back presses from the toolbar or the hardware key go to the page first,
 * and the activity finishes only when the page does not handle them. When the page asks for a
 * file, the Chrome client stores its callback, requests storage permission and shows a photo-wall
 * sheet. onImageSelected then hands the chosen uri to that stored callback and closes the sheet.
 * AgentWeb's lifecycle follows onPause, onResume and onDestroy, and every use of webHelper is
 * null-safe because it stays null when the intent has no extras.
 */
package com.melvovan.drararix.module.main.ui.web

import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.alibaba.android.arouter.facade.annotation.Route
import app.providers.ActivityNavigator
import app.util.ArouterNavigator
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.ActivityWebViewBinding
import android.os.Bundle
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import app.webview.callbacks.WebViewCleanupCallbacks
import questionnaire.web.WebViewFragmentAttachListener
import app.dialog2.KeyboardPaddingListener
import app.dialog2.WebViewActivityClient

/**
 * Registered under this ARouter path, so other modules can open the screen by path instead of by
 * class.
 */
@Route(path = "/main/WebViewActivity")
class WebViewActivity : BaseActivity<ActivityWebViewBinding>(ActivityWebViewBinding::inflate),
    ImagePickerCallback {

    var url: String? = null

    var visibleFrameHeight = 0

    var basePaddingBottom = 0

    var fileChosen = false

    var webHelper: AgentWeb? = null

    /**
     * Set by onShowFileChooser and read by onImageSelected; a newer chooser request overwrites it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    var disableWebLink = true

    private val chromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?, callback: ValueCallback<Array<Uri>>?,
            params: WebChromeClient.FileChooserParams?
        ): Boolean {
            // Kept so onImageSelected can hand the picked uri back to the page. Returning true tells
            // WebView the chooser is handled here.
            this@WebViewActivity.filePathCallback = callback
            // The sheet is shown only from inside the lambda passed to requestPermissions, so when
            // it appears depends on that helper's permission flow.
            ArouterNavigator.requestPermissions(this@WebViewActivity, listOf("android.permission.WRITE_EXTERNAL_STORAGE")) {
                PhotoWallSheet.newInstance(false).show(supportFragmentManager, "")
                // Reset each time the sheet opens; onImageSelected sets it again.
                fileChosen = false
            }
            return true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.extras?.let {
            disableWebLink = it.getBoolean("key_disable_web_link", true)
            binding.titleTv.text = it.getString("key_web_title")

            val url = it.getString("key_web_url")
            this.url = url
            // The chain attaches a full-size WebView to rootView, adds a primary-coloured progress
            // indicator of height 2, wires both clients and an error layout, and starts loading
            // url as its final step.
            val webHelper = AgentWeb.with(this)
                .setAgentWebParent(binding.rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(this, com.melvovan.drararix.lib.base.R.color.colorPrimary), 2)
                .setWebChromeClient(chromeClient)
                .setWebViewClient(WebViewActivityClient(this))
                .setMainFrameErrorView(R.layout.layout_web_error, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url)
            webHelper.agentWebSettings.webSettings.setSavePassword(false)
            this@WebViewActivity.webHelper = webHelper
        }
        binding.backIv.setOnClickListener {
            navigateBack()
        }

        // The listener is attached to the decor view's tree, so it runs on every global layout
        // pass and is given rootView as its group.
        val decorView = window.decorView
        val view = findViewById<View>(R.id.rootView)
        val group = view as ViewGroup
        decorView.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardPaddingListener(decorView, this, group)
        )
        supportFragmentManager.addFragmentOnAttachListener(WebViewFragmentAttachListener(this))
        // Passing false limits these callbacks to fragments of this manager itself, not their
        // children; this is the same manager that shows the photo-wall sheet.
        supportFragmentManager.registerFragmentLifecycleCallbacks(WebViewCleanupCallbacks(this), false)
    }

    override fun navigateBack() {
        // The page gets to consume back first; the activity finishes only when nothing handled it.
        if (webHelper?.back() != true) {
            ActivityNavigator.finishWithAnim(this)
        }
    }

    /**
     * size is not used; one uri goes back as a one-element array, and dismissAllowingStateLoss
     * lets the sheet close even after state has been saved.
     */
    override fun onImageSelected(dialog: PhotoWallSheet, imageUri: Uri, size: Int) {
        filePathCallback?.onReceiveValue(arrayOf(imageUri))
        fileChosen = true
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Left empty, so only single-image results reach the page.
     */
    override fun onImagesSelected(dialog: PhotoWallSheet, uris: ArrayList<Uri>, size: Int) {
    }

    override fun onClosed() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Timers are resumed first (pauseTimers in onPause is process-wide), then the view is detached and destroyed.
        webHelper?.webLifeCycle?.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only KEYCODE_BACK that the page consumes is swallowed; every other key goes to the default handling.
        return if (webHelper?.handleKeyEvent(keyCode, event) == true) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Each call is forwarded after the superclass call, keeping the WebView's pause state in step
     * with the activity.
     */
    override fun onPause() {
        super.onPause()
        webHelper?.webLifeCycle?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webHelper?.webLifeCycle?.onResume()
    }
}
