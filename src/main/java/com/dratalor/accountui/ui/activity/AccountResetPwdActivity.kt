/*
 * Runs a two-step password reset, in which a captcha verification fragment and a new-password
 * fragment share one container and only one is shown at a time. initVariables reads a user id and
 * token from the intent. initViewModel reuses fragments found by tag, or adds new ones, and jumps
 * straight to the password step when both extras are non-empty. onAttachedToWindow observes the
 * captcha fragment's result, hands its token and user id to the password fragment, swaps which
 * fragment is visible and opens the keyboard. Closing hides the keyboard and finishes through
 * ActivityFinisher.
 */
package com.dratalor.accountui.ui.activity

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.Insets
import androidx.lifecycle.ViewModelProvider

import com.pelnemex.mvvmframework.KeyboardHelper
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountActivityAccountResetPwdBinding

import model.LoginResult

import app.core.ActivityFinisher

import account.fragment.CaptchaVerifyFragment
import account.fragment.ResetPasswordFragment

import account.login.BaseInitializer

import viewmodel.ResetPwdViewModel

class AccountResetPwdActivity : BaseAccountActivity<WxaccountActivityAccountResetPwdBinding>() {

    private var userId = ""
    private var token = ""

    override fun initVariables(intent: Intent) {
        super.initVariables(intent)
        // Missing extras become empty strings, which initViewModel treats as "start at captcha".
        userId = intent.getStringExtra("extra_user_id") ?: ""
        token = intent.getStringExtra("extra_token") ?: ""
    }
    override fun initData() {
    }

    override fun initView() {
        BaseInitializer.initialize(this)
        viewBinding.ivClose.setOnClickListener {
            finishWithAnimation()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithAnimation()
            }
        })

    }

    /**
     * The keyboard is hidden before finishing so it does not stay open over the previous screen.
     */
    private fun finishWithAnimation() {
        closeKeyBord()
        ActivityFinisher.finish(this)
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        viewBinding.llContentContainer?.let {
            it.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        }
    }
    /**
     * These are set in initViewModel and read in onAttachedToWindow; reading them before they are
     * set throws.
     */
    private lateinit var viewModel: ResetPwdViewModel
    private lateinit var captchaVerifyFragment: CaptchaVerifyFragment
    private lateinit var resetNewPwdFragment: ResetPasswordFragment

    override fun initViewModel() {
        viewModel = ViewModelProvider(this).get(ResetPwdViewModel::class.java)
        val fragmentTrans = supportFragmentManager.beginTransaction()
        // Looking up by tag reuses fragments the manager already restored, so a recreated activity
        // does not stack duplicates in the container.
        supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_RESET_CAPTCHA_VERIFY)?.let {
            this.captchaVerifyFragment = it as CaptchaVerifyFragment
        } ?: kotlin.run {
            captchaVerifyFragment = CaptchaVerifyFragment()
            fragmentTrans.add(R.id.fl_content_layout, captchaVerifyFragment, FRAGMENT_TAG_RESET_CAPTCHA_VERIFY)
        }
        supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_RESET_NEW_PWD)?.let {
            this.resetNewPwdFragment = it as ResetPasswordFragment
        } ?: kotlin.run {
            resetNewPwdFragment = ResetPasswordFragment()
            fragmentTrans.add(R.id.fl_content_layout, resetNewPwdFragment, FRAGMENT_TAG_RESET_NEW_PWD)
        }
        // The fragment's account receives the userId extra and its userId receives the token, the
        // same mapping the result observer applies to apiToken.
        if (userId.isNotEmpty() && token.isNotEmpty()) {
            resetNewPwdFragment.account = userId
            resetNewPwdFragment.userId = token
            resetNewPwdFragment.isModifyMode = true
            // commitAllowingStateLoss lets the swap go through even after the activity's state has
            // been saved.
            fragmentTrans.hide(captchaVerifyFragment).show(resetNewPwdFragment).commitAllowingStateLoss()
        } else {
            fragmentTrans.hide(resetNewPwdFragment).show(captchaVerifyFragment).commitAllowingStateLoss()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        captchaVerifyFragment.accountViewModel.resultLiveData.observe(this) { result: LoginResult? ->
            KeyboardHelper.hideInput(captchaVerifyFragment.viewBinding.etCaptcha)
            resetNewPwdFragment.userId = result!!.apiToken
            // The account is replaced only when the result carries a non-null userId; otherwise
            // the earlier value stays.
            result.userId?.let {
                resetNewPwdFragment.account = it
            }
            supportFragmentManager.beginTransaction()
                .hide(captchaVerifyFragment)
                .show(resetNewPwdFragment)
                .commitAllowingStateLoss()
            // Move focus to the new password field and open the keyboard for it
            resetNewPwdFragment.activity?.let { context ->
                resetNewPwdFragment.showKeyboard(resetNewPwdFragment.viewBinding.etPassword)
                val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(resetNewPwdFragment.viewBinding.etPassword, 0)
            }
        }
    }



    companion object {
        private const val FRAGMENT_TAG_RESET_CAPTCHA_VERIFY = "ResetCaptchaVerifyFragment"
        private const val FRAGMENT_TAG_RESET_NEW_PWD = "ResetNewPwdFragment"
    }

}
