/*
 * Hosts the account login screen: start packs the login method, account and home-page flag into
 * the Intent, and initVariables copies them into the OauthBindViewModel. initViewModel creates
 * fragmentHelper, and initView then uses it to show the password or code form; the lateinit access
 * throws if initView runs before initViewModel. LiveEventBus observers close the page on request
 * or handle a login success, always finishing through finishWithAnimation. If no success arrived,
 * onDestroy posts a cancel event.
 */
package com.dratalor.accountui.ui.activity

import util.AuthResultDispatcher
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.safeStartActivity
import com.dratalor.account.main.databinding.WxaccountActivityAccountLoginBinding
import app.account.login.AccountPwdSwitcher
import app.account.login.StatusBarHelper
import app.event.EventBusHolder
import app.event.AppEvent
import account.binding.handleLoginSuccess
import app.login.LoginEvents
import app.privacy.PrivacyManager
import phone.PhoneFormatChecker
import app.core.ActivityFinisher
import app.account.OauthBindViewModel

class AccountLoginActivity : BaseAccountActivity<WxaccountActivityAccountLoginBinding>() {

    companion object {
        private const val TAG = "AccountLoginActivity"

        private const val EXTRA_METHOD = "extra_method"
        private const val EXTRA_ACCOUNT = "extra_account"
        private const val EXTRA_HOME_PAGE = "extra_home_page"

        /**
         * Lives in the companion, so one flag is shared by all instances: initViewModel clears it,
         * the success observer sets it, and onDestroy reads it.
         */
        private var isLoginSuc = false

        /**
         * account may be null; initVariables reads these extras back, and isHomePage falls back to
         * false if absent.
         */
        fun start(context: Context, loginMethod: String, account: String?, isHomePage: Boolean) {
            val intent = Intent(context, AccountLoginActivity::class.java)
            intent.putExtra(EXTRA_METHOD, loginMethod)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_HOME_PAGE, isHomePage)
            safeStartActivity(context, intent)
        }

    }

    private val isMainland = PhoneFormatChecker.isMainland()

    lateinit var fragmentHelper: AccountPwdSwitcher
    private val lastViewModel: OauthBindViewModel by viewModels()
    private var isHomePage: Boolean = false

    /**
     * 关闭页面动画
     */
    private fun finishWithAnimation() {
        // Hides the keyboard using the decor view's window token before the activity is finished.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        ActivityFinisher.finish(this)
    }

    override fun initVariables(intent: Intent) {
        super.initVariables(intent)

        // Both values are null when their extras are missing; oauthId decides the form chosen in
        // initView.
        lastViewModel.telephone = intent.getStringExtra(EXTRA_ACCOUNT)
        lastViewModel.oauthId = intent.getStringExtra(EXTRA_METHOD)
        isHomePage = intent.getBooleanExtra(EXTRA_HOME_PAGE, false)
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this)

        viewBinding.ivClose.setOnClickListener {
            finishWithAnimation()
        }

        if (isHomePage) {
            // 仅读取配置实例
            PrivacyManager.instance
        }

        viewBinding.ivClose.visibility = View.VISIBLE

        // 国内区分密码登录和验证码登录
        if (isMainland) {
            // For example, oauthId "phonepassword" gives switchTo(true, true), while
            // "verificationcode" or null gives switchTo(true, false).
            val targetView = lastViewModel.oauthId == "phonepassword" ||
                    lastViewModel.oauthId == "emailpassword"
            fragmentHelper.switchTo(true, targetView)
        } else {
            // Outside the mainland, the method is ignored and the same arguments are always used.
            fragmentHelper.switchTo(false, false)
        }

        // ivClose was just made visible, so back normally finishes; if it were hidden, the enabled
        // callback would consume back and do nothing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewBinding.ivClose.visibility == View.VISIBLE) {
                    finishWithAnimation()
                }
            }
        })
    }

    override fun initData() {
        // Any post on this key closes the page the same way as the close button.
        LiveEventBus.get().with("account_same_close")
            .myObserve(this) {
                finishWithAnimation()
            }
    }

    override fun initViewModel() {
        // Reset per creation so a success recorded earlier does not suppress this page's cancel
        // event.
        isLoginSuc = false
        fragmentHelper = AccountPwdSwitcher(supportFragmentManager)

        LiveEventBus.get().with(
            "account_primary_account_unbind",
            AppEvent.DismissEvent::class.java
        )
            .myObserve(this) { event ->
                isLoginSuc = true
                if (isMainland) {
                    // On the mainland, finishing is deferred to onFinish, and forceBind is true
                    // only when the event's method is "emailpassword".
                    handleLoginSuccess(
                        this@AccountLoginActivity,
                        event,
                        bindDirectly = true,
                        forceBind = event.method == "emailpassword",
                        onFinish = {
                            finishWithAnimation()
                        }
                    )
                } else {
                    // Elsewhere, the success is forwarded and the page closes at once.
                    LoginEvents.onLoginSuccess(event)
                    finishWithAnimation()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go to AuthResultDispatcher first, then to super.
        AuthResultDispatcher.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy without a login success, so an AuthCancelEvent is posted even
        // when the page was just closed.
        if (!isLoginSuc) {
            // The reported target depends only on region, not on the method the page was opened
            // with.
            val target = if (isMainland) {
                "verificationcode"
            } else {
                "emailpassword"
            }
            EventBusHolder.post(AppEvent.AuthCancelEvent(target))
        }
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        // The safe call skips padding when the container is absent from the binding.
        viewBinding.llContentContainer?.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }
}
