/*
 * Provides a WeChat-first login page with a privacy checkbox, a link to other login methods and a
 * policy text. The checkbox mirrors the shared PrivacyFlags.isChecked: it is resynced in onStart
 * and after each dialog closes, and toggling it writes the flag back. Starting WeChat login is
 * gated on that checkbox and goes through a privacy dialog when it is unticked. Closing is
 * coordinated through the "account_same_close" event, which this page both posts and observes.
 * Logo and slogan sizing happen after layout, because they depend on measured widths.
 */
package com.dratalor.accountui.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.action.ActionHelper
import app.action.ClickThrottle
import app.action.PrivacyFlags
import appcontext.AppContextHolder
import app.event.AppEvent
import app.account.auth.WechatAuth
import app.account.constants.AccountConstants
import app.account.login.QuickLoginHelper
import app.account.state.LoginState
import app.policy.PolicyTextHelper
import app.util.FloatRounder
import com.pelnemex.account.base.R
import com.pelnemex.common.event.LiveEventBus
import com.dratalor.account.main.databinding.WxaccountActivityAccountWechatHomeBinding
import account.fragment.OtherLoginDialog
import account.fragment.PrivacyAffirmDialog
import account.login.BaseInitializer

// 微信登录中转页
class AccountWechatHomeActivity : BaseAccountActivity<WxaccountActivityAccountWechatHomeBinding>() {

    // 首页进入
    private var isHomePage: Boolean = false

    // 获取变量
    override fun initVariables(intent: Intent) {
        super.initVariables(intent)
        isHomePage = intent.getBooleanExtra(EXTRA_HOME_PAGE, false)
    }

    override fun initView() {
        BaseInitializer.initialize(this)

        // 返回
        viewBinding.ivClose.setOnClickListener {
            // Posting the shared close event lets every page observing it finish, including this
            // one through the observer in initData.
            LiveEventBus.get().with("account_same_close")
                .postValue("")
            finishWithAnimation()
        }

        viewBinding.ivClose.visibility = View.VISIBLE

        // 微信登录，避免重复点击
        viewBinding.llLoginWechat.setOnClickListener {
            // Throttles repeated taps so one tap cannot start WeChat login twice.
            if(ClickThrottle.isDoubleClick(it.context)){
                return@setOnClickListener
            }
            if (!checkBoxChecked()) {
                // All four login-type flags are cleared on the shared dialog class before showing
                // it, so no value left by another page applies to this WeChat flow.
                PrivacyAffirmDialog.isOneKeyLogin = false
                PrivacyAffirmDialog.isPhoneLogin = false
                PrivacyAffirmDialog.isEmailLogin = false
                PrivacyAffirmDialog.isThirdPartyLogin = false
                val dialog = PrivacyAffirmDialog()
                // When the user agrees in the dialog, the privacy flag is set and the checkbox is
                // refreshed before login starts, so the page matches the accepted state.
                dialog.onAgreed = {
                    // 同意
                    PrivacyFlags.isChecked = true
                    refreshView()
                    // 微信登录
                    WechatAuth.client.login(this, null)
                }
                dialog.show(supportFragmentManager, "")
            } else {
                WechatAuth.client.login(this, null)
            }
        }

        // 其他登录
        viewBinding.tvLoginOther.setOnClickListener {
            if (ClickThrottle.isRapidClick()) return@setOnClickListener

            // The dialog's static flags are reset first and then set for this page, so values from
            // an earlier dialog do not carry over.
            OtherLoginDialog.unbindEnabled = false
            OtherLoginDialog.phoneLoginHiddenFlag = false
            OtherLoginDialog.wechatLoginHiddenFlag = false
            OtherLoginDialog.alternateResourcesFlag = false
            OtherLoginDialog.accountLoginFlag = false

            val dialog = OtherLoginDialog()
            // WeChat is hidden because this page already offers it; account login is hidden
            // whenever quick login is unavailable, both on the instance and in the static flag.
            dialog.wechatLoginHidden = true
            OtherLoginDialog.wechatLoginHiddenFlag = true
            val quickLoginAvailable = QuickLoginHelper.isAvailable()
            dialog.accountLoginHidden = !quickLoginAvailable
            OtherLoginDialog.accountLoginFlag = !quickLoginAvailable

            // The dialog may change PrivacyFlags.isChecked, so the checkbox is resynced when it
            // closes.
            dialog.dismissCallback = {
                refreshView()
            }
            dialog.show(supportFragmentManager, "")
        }

        PolicyTextHelper.bind(
            this, viewBinding.tvPolicy, getString(R.string.account_policy), null, null
        )

        viewBinding.ivCheckBox.setOnClickListener {
            viewBinding.ivCheckBox.isSelected = !viewBinding.ivCheckBox.isSelected
            PrivacyFlags.isChecked = viewBinding.ivCheckBox.isSelected
            // Unticking also turns off the one-key and operator-policy flags, while ticking leaves
            // them unchanged.
            if (!PrivacyFlags.isChecked) {
                PrivacyFlags.oneKeyEnabled = false
                PrivacyFlags.operatorPolicyEnabled = false
            }
        }

        // Deferred until after layout, because initLogoSlogan reads the measured widths of the
        // logo and the WeChat button.
        viewBinding.tvSlogan.post {
            initLogoSlogan()
        }

        // 微信登录提示
        if (LoginState.loginType == "wechat") {
            viewBinding.lttWechatTip.isVisible = true
        }

        // 显示其它登录
        val quickLoginAvailable = QuickLoginHelper.isAvailable()
        // Shows the other-login hint only for the last login type when that method is usable here:
        // it is always shown for phone password and verification code, depends on the app settings
        // for QQ and DingTalk, and depends on availability for quick login.
        val isOtherLoginTypeTip = when (LoginState.loginType) {
            "phonepassword" -> true
            "qq" -> AppContextHolder.Holder.instance.isQQLoginEnabled
            "dingding" -> AppContextHolder.Holder.instance.isDingTalkLoginEnabled
            "verificationcode" -> true
            "quicklogin" -> quickLoginAvailable
            else -> false
        }
        viewBinding.lttOtherTip.isVisible = isOtherLoginTypeTip


        // 监听返回事件
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back only closes the page while the close button is visible; initView makes it
                // visible, so back normally finishes the page.
                if (viewBinding.ivClose.isVisible) {
                    finishWithAnimation()
                }
            }
        })
    }

    override fun initData() {
        // 关闭事件
        LiveEventBus.get().with("account_same_close")
            .myObserve(
                this, Observer {
                    finishWithAnimation()
                }
            )

        // Unbind events of type "emailpassword" are ignored; any other event is passed to
        // ActionHelper together with a callback that finishes this page.
        LiveEventBus.get().with("account_primary_account_unbind", AppEvent.DismissEvent::class.java)
            .myObserve(this) { event ->
                if (event.type == "emailpassword") {
                    return@myObserve
                }
                ActionHelper.execute(
                    this@AccountWechatHomeActivity, event, { finishWithAnimation() }, 12
                )
            }
    }

    override fun initViewModel() {
    }

    override fun onStart() {
        super.onStart()
        // Resyncs the checkbox each time the page becomes visible, because other pages can change
        // PrivacyFlags.isChecked.
        refreshView()
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        viewBinding.llContentContainer?.setPadding(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom,
        )
    }

    private fun checkBoxChecked(): Boolean {
        // When the box is unticked, the soft keyboard is hidden so the privacy dialog shown next
        // is not covered.
        if (!viewBinding.ivCheckBox.isSelected) {
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            return false
        }
        return true
    }

    private fun finishWithAnimation() {
        finish()
    }

    private fun initLogoSlogan() {
        try {
            val binding = viewBinding
            val logoEditor = binding.ivLogo
            val loginResolver = logoEditor
            val logoEditor2 = binding.ivLogo
            val loginResolver2 = logoEditor2
            // A zero resource id means no logo is configured, so the application icon is used
            // instead; a zero slogan id keeps the layout's own text.
            val mLogoRes = AccountConstants.logoRes()
            if (mLogoRes != 0) {
                loginResolver.setImageResource(mLogoRes)
            } else {
                loginResolver2.setImageResource(applicationInfo.icon)
            }
            val sloganRes = AccountConstants.sloganRes
            if (sloganRes != 0) {
                binding.tvSlogan.setText(sloganRes)
            }

            // logoWidth is the smaller of the view width and the drawable's own width, for example
            // a 200px view with a 160px drawable gives 160.
            var logoWidth = binding.ivLogo.getWidth()
            val logoWidth2 = binding.ivLogo.drawable.intrinsicWidth
            if (logoWidth > logoWidth2) {
                logoWidth = logoWidth2
            }

            val layoutWidth = binding.llLoginWechat.width
            val textPaint = TextPaint()
            textPaint.setTextSize(binding.tvSlogan.textSize)
            val sloganText: String = binding.tvSlogan.text as String
            val sloganWidth = textPaint.measureText(sloganText)
            // With logoWidth 160, a slogan measuring 180 is wider, so it takes the WeChat button's
            // width without justification; a 140 slogan would be justified to 160.
            val fixedWidth = if (sloganWidth > logoWidth) {
                binding.tvSlogan.setTextJustifyAlign(false)
                layoutWidth
            } else {
                binding.tvSlogan.setTextJustifyAlign(true)
                logoWidth
            }
            val layoutParams: ViewGroup.LayoutParams = binding.tvSlogan.layoutParams
            layoutParams.width = fixedWidth
        } catch (e: Exception) {
            // 捕获可能发生的异常
        }
    }

    private fun refreshView() {
        // Copies the shared flag into the checkbox; this is the only direction of sync apart from
        // the checkbox click handler.
        viewBinding.ivCheckBox.isSelected = PrivacyFlags.isChecked
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is passed to FloatRounder before the base activity handles it.
        FloatRounder.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val EXTRA_HOME_PAGE = "extra_home_page"
    }
}
