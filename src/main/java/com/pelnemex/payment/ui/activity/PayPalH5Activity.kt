/*
 * Hosts a PayPal checkout page in a WebView and turns the page's final redirect into a payment
 * result. onCreate reads the title and URL from the launching intent, builds the title bar with a
 * status-bar spacer, installs PayWebViewClient and the back-press callback, and then loads the
 * URL. PayWebViewClient shows the progress bar while pages load and leaves SSL errors to a user
 * dialog. It also intercepts the jumper redirect, reads status and transaction_id, and reports to
 * the session notifier. It then either finishes at once or, for a paid order, lets the order-query
 * callback do the finishing.
 */
package com.pelnemex.payment.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.pelnemex.common.logger.Logger
import com.pelnemex.common.widget.FixedWebView
import com.pelnemex.payment.R

import payment.PaymentRegistry

import app.core.BillingErrorReporter
import app.payment.logic.TransactionCheckLogic
import ui.BackClickListener
import ui.ClearClickListener
import ui.ClickableSpanAdapter
import ui.LinkSpan
import app.payment.ui.PayPalBackPressCallback

import titlebar.TitleBarHolder

import kotlin.jvm.internal.x_2

/**
 * PayPal H5 支付页面
 */
class PayPalH5Activity : AppCompatActivity() {

    /**
     * Set to this in onCreate; PayWebViewClient uses it as the context for the SSL alert dialog.
     */
    private var activity: PayPalH5Activity? = null

    private var titleBarHolder: TitleBarHolder? = null

    private var webView: FixedWebView? = null
    private var progressBar: ProgressBar? = null

    private var title: String? = null

    private val tag = "PayPalActivity"
    private var url: String = ""

    /**
     * Handed to TransactionCheckLogic.queryOrder along with the listener; its field is set to
     * false right before each query starts.
     */
    private val cancelFlag = x_2()


    private val isEnabled = true

    private val backClickListener = BackClickListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_paypal)

        val intent = this.intent
        if (intent != null) {
            title = intent.getStringExtra("title_key")
            // A missing url extra becomes the text "null" through Kotlin's nullable toString, not
            // an empty string, and loadUrl receives that text.
            url = intent.getStringExtra("url_key").toString()
        }

        activity = this

        val view = findViewById<View>(R.id.rl_title_layout)
        val holder = TitleBarHolder().apply {
            val hostActivity = view.context as Activity
            val statusBarView = view.findViewById<View>(R.id.statusBar)
            statusBar = statusBarView
            view.findViewById<RelativeLayout>(R.id.rl_title_bar)
            ivLeft = view.findViewById(R.id.iv_left)
            tvTitle = view.findViewById(R.id.tv_title)
            tvRight = view.findViewById(R.id.tv_right)

            // FLAG_TRANSLUCENT_STATUS lets content extend under the system status bar, so the
            // spacer view is sized to the status bar's height to keep the title bar below it.
            statusBarView?.let { statusBar ->
                statusBar.run {
                    val window1 = hostActivity.window
                    val attrs = window1.attributes
                    attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    val layoutParams = statusBar.layoutParams
                    var statusBarHeight = 0
                    // The height comes from the platform dimen status_bar_height; if that id is
                    // missing (resourceId 0) or the lookup throws, the spacer gets height 0.
                    try {
                        val resourceId =
                            hostActivity.resources
                                .getIdentifier("status_bar_height", "dimen", "android")
                        if (resourceId > 0) {
                            statusBarHeight =
                                hostActivity.resources.getDimensionPixelSize(resourceId)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    layoutParams.height = statusBarHeight
                }
            }
        }
        this.titleBarHolder = holder

        webView = findViewById(R.id.fwv_webView)
        progressBar = findViewById(R.id.pb_progressBar)

        // Assigning instead of or-ing replaces any other system UI flags, leaving only the
        // light-status-bar flag, which draws dark icons.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // 完成标题栏ui设置
        titleBarHolder?.let {
            val tvTitle = it.tvTitle
            it.ivLeft.setOnClickListener(backClickListener)
            it.tvRight.visibility = View.INVISIBLE
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }

        // 支付webView
        webView?.webViewClient = PayWebViewClient()

        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, PayPalBackPressCallback(this))

        // Runs last, after the client is installed, so the first page already gets progress and
        // redirect handling.
        webView?.loadUrl(url)
    }


    /**
     * 支付界面接口回调
     */
    inner class PayWebViewClient : WebViewClient() {
        /**
         * Hides the progress bar on every finished load; onPageStarted shows it again for the next
         * load.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (progressBar != null) {
                progressBar?.visibility = View.GONE
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar?.let {
                it.visibility = View.VISIBLE
            }
        }

        /**
         * super is not called, so the WebView's default of cancelling the load does not apply; the
         * same handler goes to both buttons and to the key listener, so the dialog decides whether
         * to proceed or cancel.
         */
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(R.string.payment_ssl_alert)
            builder.setPositiveButton(
                R.string.payment_continue,
                ClearClickListener(handler)
            )
            builder.setNegativeButton(
                R.string.payment_cancel,
                ClickableSpanAdapter(handler)
            )
            builder.setOnKeyListener(LinkSpan(handler))
            builder.create().show()
        }

        /**
         * Returns true only for non-empty URLs that contain the PayPal jumper path, so the WebView
         * never loads those; every other URL returns false and loads normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val hitTestResult = view.hitTestResult
            Logger.d(tag, "shouldOverrideUrlLoading url=$url")
            if (!TextUtils.isEmpty(url)) {
                Logger.d(
                    tag, "shouldOverrideUrlLoading: " +
                            "type=" + hitTestResult.type + ",extra=" + hitTestResult.extra
                )
                TextUtils.isEmpty(hitTestResult.extra)
                // Example: jumper?status=1&transaction_id=T1 starts an order query; status=1 with
                // no id reports an error; status=0 reports a cancel; status=2 reports an error
                // with the message "status is 2".
                if (url.contains("/providers/paypal/jumper?")) {
                    var error: String? = null
                    val session = PaymentRegistry.session
                    val listener = session.notifier
                    // With no notifier set, nothing is reported, but the activity still finishes
                    // below.
                    if (listener != null) {
                        val uri = Uri.parse(url)
                        val transactionId = uri.getQueryParameter("transaction_id")

                        val status = uri.getQueryParameter("status")
                        if ("1" == status) {
                            if (transactionId.isNullOrEmpty()) {
                                error = BillingErrorReporter.buildErrorJson(
                                    "sdk paying error.",
                                    status,
                                    "transaction id is null!"
                                )
                                // transactionId is null or empty here, so the error is reported
                                // without a usable id.
                                listener.onError(transactionId, error)
                            } else {
                                cancelFlag.a = false
                                // 校验订单结果，页面保持打开直到回调
                                TransactionCheckLogic.queryOrder(
                                    transactionId,
                                    listener,
                                    cancelFlag
                                ) {
                                    // The query callback may arrive after the user has already
                                    // left, so finish runs only if the activity is not already
                                    // finishing.
                                    if (!isFinishing) {
                                        finish()
                                    }
                                }
                                // Returning here skips the finish below, so the page stays open
                                // until the query callback runs.
                                return true
                            }
                        } else if ("0" == status) {
                            listener.onCancel()
                        } else {
                            error = BillingErrorReporter.buildErrorJson(
                                "sdk paying error.", status, "status is $status"
                            )
                            listener.onError(transactionId, error)
                        }
                    }
                    if (!isFinishing) {
                        finish()
                    }
                    return true
                }
            }

            return false
        }
    }

    companion object {
		const val REQUEST_CODE_DEFAULT = 0
    }

}
