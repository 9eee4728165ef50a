/*
 * Runs an account entry screen that offers phone login, a dialog of other login methods, and a
 * privacy checkbox that gates the phone path. initView wires the buttons, sets the policy link
 * text, sizes the logo and slogan once layout is done, and shows hint badges chosen from
 * AuthConstants.lastLoginMethod. The checkbox and the shared PrivacyFlags.agreed are kept in step:
 * checkPolicy writes the flag from the checkbox, and refreshView writes the checkbox from the
 * flag. initData subscribes to LiveEventBus channels, so a close event or a login result from
 * elsewhere finishes this screen. Activity results go to AuthResultDispatcher before the base
 * class sees them.
 */
package com.dratalor.accountui.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.Insets

import app.action.PrivacyFlags
import app.action.ClickThrottle

import com.pelnemex.account.base.R
import com.pelnemex.common.event.LiveEventBus
import com.dratalor.account.main.databinding.WxaccountActivityAccountPhoneHomeBinding

import util.AuthResultDispatcher

import app.event.AppEvent

import config.AccountConstants

import account.fragment.OtherLoginDialog
import account.fragment.PrivacyAffirmDialog

import account.login.BaseInitializer
import account.binding.handleLoginSuccess

import auth.AuthConstants

import policy.PolicyLinkUtil

class AccountPhoneHomeActivity : BaseAccountActivity<WxaccountActivityAccountPhoneHomeBinding>() {

    private var isHomePage = false
    override fun initVariables(intent: Intent) {
        super.initVariables(intent)
        // A missing extra yields false.
        isHomePage = intent.getBooleanExtra(EXTRA_HOME_PAGE, false)
    }

    override fun initData() {
        // Any poster on "account_same_close" finishes this screen, including this screen's own
        // close button.
        LiveEventBus.get().with("account_same_close").myObserve(this) {
            finishWithAnimation()
        }
        LiveEventBus.get().with("account_primary_account_unbind", AppEvent.DismissEvent::class.java)
            .myObserve(this) { event ->
                if (event.method == "emailpassword") return@myObserve
                handleLoginSuccess(this, event) { finishWithAnimation() }
            }
    }

    override fun initView() {
        BaseInitializer.initialize(this)
        viewBinding.ivClose.setOnClickListener {
            LiveEventBus.get().with("account_same_close").postValue("")
            finishWithAnimation()
        }
        viewBinding.ivClose.visibility = View.VISIBLE
        viewBinding.tvLoginPhone.setOnClickListener {
            if (ClickThrottle.isDoubleClick(it.context)) return@setOnClickListener
            // With the box unchecked, the keyboard is hidden and the privacy dialog opens instead.
            // Agreeing sets the flag, re-syncs the checkbox and then opens the same login screen.
            if (!checkBoxChecked()) {
                // These defaults are set on the class, not on the dialog instance, so they outlive
                // this dialog; each one is reset here before the dialog is created.
                PrivacyAffirmDialog.finishOnDismissDefault = false
                PrivacyAffirmDialog.oneKeyDefault = false
                PrivacyAffirmDialog.operatorPolicyDefault = false
                PrivacyAffirmDialog.localeDefault = false
                val dialog = PrivacyAffirmDialog()
                dialog.onAgreed = {
                    PrivacyFlags.agreed = true
                    refreshView()
                    AccountLoginActivity.start(it.context, "", "", false)
                }
                dialog.show(supportFragmentManager, "")
                return@setOnClickListener
            }
            AccountLoginActivity.start(it.context, "", "", false)
        }
        viewBinding.tvLoginOther.setOnClickListener {
            if (ClickThrottle.isRapidClick()) return@setOnClickListener
            // Class-level flags are reset before the dialog is built. Phone login is then hidden
            // on both the instance and the class, because this screen already has its own phone
            // button.
            OtherLoginDialog.unbindEnabled = false
            OtherLoginDialog.phoneLoginHiddenFlag = false
            OtherLoginDialog.wechatLoginHiddenFlag = false
            OtherLoginDialog.alternateResourcesFlag = false
            OtherLoginDialog.accountLoginFlag = false
            val dialog = OtherLoginDialog()
            dialog.phoneLoginHidden = true
            OtherLoginDialog.phoneLoginHiddenFlag = true
            // Re-syncing on dismiss lets the checkbox pick up any change to PrivacyFlags.agreed
            // made while the dialog was open.
            dialog.dismissCallback = { refreshView() }
            dialog.show(supportFragmentManager, "")
        }

        PolicyLinkUtil.setPolicyLink(
            this,
            viewBinding.tvPolicy,
            getString(R.string.account_policy),
            null,
            null
        )
        // Tapping the policy text and tapping the agree row both toggle the checkbox.
        viewBinding.tvPolicy.setOnClickListener {
            checkPolicy()
        }
        viewBinding.llAgreePolicy.setOnClickListener {
            checkPolicy()
        }
        // Posting defers sizing until after layout, so the view widths read in initLogoSlogan are
        // measured values.
        viewBinding.tvSlogan.post {
            initLogoSlogan()
        }
        refreshView()
        // The phone badge appears only when the last login used a verification code or a phone
        // password.
        if (AuthConstants.lastLoginMethod == "verificationcode" || "phonepassword" == AuthConstants.lastLoginMethod) {
            viewBinding.lttPhoneTip.visibility = View.VISIBLE
        }
        val loginType = AuthConstants.lastLoginMethod
        // The other-login badge is always shown for "wechat", shown for "qq" and "dingding" only
        // when that provider is enabled, and hidden for anything else.
        viewBinding.lttOtherTip.visibility = when (loginType) {
            "wechat" -> {
                View.VISIBLE
            }

            "qq" -> {
                if (AccountConstants.qqEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            "dingding" -> {
                if (AccountConstants.dingtalkEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            else -> {
                View.GONE
            }
        }
        // Back finishes only while the close button is visible; otherwise the press is consumed
        // and nothing happens.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewBinding.ivClose.visibility == View.VISIBLE) {
                    finishWithAnimation()
                }
            }
        })
    }
    override fun onWindowInsetsApplied(insets: Insets) {
        viewBinding.llContentContainer?.let {
            it.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        }
    }
    /**
     * Returns the checkbox state and, when it is unchecked, also hides the soft keyboard so the
     * dialog that follows is not covered.
     */
    private fun checkBoxChecked(): Boolean {
        if (!viewBinding.ivCheckBox.isSelected) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(window.decorView.windowToken, 0)
            return false
        }
        return true
    }

    /**
     * Unchecking also clears both related-agreement flags. Checking sets only the main flag.
     */
    private fun checkPolicy() {
        viewBinding.ivCheckBox.isSelected = !viewBinding.ivCheckBox.isSelected
        PrivacyFlags.agreed = viewBinding.ivCheckBox.isSelected
        if (!PrivacyFlags.agreed) {
            PrivacyFlags.relatedAgreedFirst = false
            PrivacyFlags.relatedAgreedSecond = false
        }
    }

    private fun finishWithAnimation() {
        finish()
    }

    /**
     * A logo resource id of 0 falls back to the app icon. The slogan width is the smaller of the
     * logo view width and the drawable's intrinsic width. For example, with a 300 px view and a
     * 200 px drawable, fixWidth is 200.
     */
    private fun initLogoSlogan() {
        try {
            val logoId = AccountConstants.logoResId()
            if (logoId != 0) {
                viewBinding.ivLogo.setImageResource(logoId)
            } else {
                val imageId = applicationInfo.icon
                viewBinding.ivLogo.setImageResource(imageId)
            }
            val logo = AccountConstants.sloganResId
            if (logo != 0) {
                viewBinding.tvSlogan.setText(logo)
            }
            val ivWidth = viewBinding.ivLogo.width
            val drawableWidth = viewBinding.ivLogo.drawable.intrinsicWidth
            var fixWidth = if (ivWidth > drawableWidth) {
                drawableWidth
            } else {
                ivWidth
            }
            val tvWidth = viewBinding.tvLoginPhone.width
            val textPaint = TextPaint()
            textPaint.textSize = viewBinding.tvSlogan.textSize
            val sloganWidth = textPaint.measureText(viewBinding.tvSlogan.text as String)
            // If the measured slogan is wider than the logo, say 250 > 200, it takes the phone
            // button's width and is not justified. Otherwise it matches the logo width and is
            // justified.
            if (sloganWidth > fixWidth) {
                fixWidth = tvWidth
                viewBinding.tvSlogan.textJustifyAlign = false
            } else {
                viewBinding.tvSlogan.textJustifyAlign = true
            }
            val layoutParams = viewBinding.tvSlogan.layoutParams
            layoutParams.width = fixWidth
        } catch (_: Exception) {
        }
    }

    /**
     * The checkbox always mirrors PrivacyFlags.agreed.
     */
    private fun refreshView() {
        viewBinding.ivCheckBox.isSelected = PrivacyFlags.agreed
    }

    companion object {
        private const val EXTRA_HOME_PAGE = "extra_home_page"
    }

    override fun initViewModel() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The dispatcher sees the result before the base class does.
        AuthResultDispatcher.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
