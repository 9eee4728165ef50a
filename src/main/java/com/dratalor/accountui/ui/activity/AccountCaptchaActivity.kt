/*
 * Shows a captcha in a CaptchaWebView and returns its outcome as an activity result. The listener
 * is set before initCaptcha, and it puts ret, ticket and randstr in the result data.
 */
package com.dratalor.accountui.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import accountconfig.CaptchaConfig
import com.dratalor.account.main.R
import com.dratalor.accountui.ui.widget.CaptchaWebView

class AccountCaptchaActivity : AppCompatActivity() {
    lateinit var captchaWebView: CaptchaWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wxaccount__activity_captcha)
        captchaWebView = findViewById(R.id.captchaWebView)

        // With no captcha app id configured, the screen returns RESULT_NONE and no data before the
        // web view starts.
        val appId = CaptchaConfig.appId
        if (appId == null || appId.isBlank()) {
            setResult(RESULT_NONE)
            finish()
            return
        }

        captchaWebView.listener = CaptchaWebView.CaptchaListener { result ->
            val ticket = result.ticket
            // A result counts as success only when ret is 0 and the ticket is non-blank. For
            // example, ret 0 with a blank ticket still returns RESULT_NONE.
            val valid = result.ret == 0 && ticket != null && ticket.isNotBlank()
            val data = Intent().apply {
                putExtra("extra_captcha_ret", result.ret)
                putExtra("extra_captcha_ticket", ticket)
                putExtra("extra_captcha_randstr", result.randstr)
            }
            setResult(if (valid) RESULT_OK else RESULT_NONE, data)
            finish()
        }
        captchaWebView.initCaptcha(appId)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val data = Intent().apply {
                    // Back press reports ret 2, which the listener path does not set here.
                    putExtra("extra_captcha_ret", 2)
                }
                setResult(RESULT_NONE, data)
                finish()
            }
        })
    }

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED.
         */
        const val RESULT_NONE = 0
    }
}
