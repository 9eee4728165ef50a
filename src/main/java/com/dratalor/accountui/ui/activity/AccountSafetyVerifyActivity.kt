/*
 * Hosts a captcha check for an account inside one container: a send-code fragment is shown first,
 * and the verify fragment is revealed once a code has been sent. Intent extras for user id,
 * account, token and scene are read first, then both fragments are found by tag or created with
 * those values as arguments. Observers registered when the window attaches switch between the
 * fragments and end the activity. A successful verification returns RESULT_OK with the scene.
 */
package com.dratalor.accountui.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import com.pelnemex.account.base.R as BaseR
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountActivityAccountBinderBinding
import appcontext.AppContextHolder
import app.user.api.CaptchaApi
import app.core.ActivityFinisher
import account.captcha.CaptchaViewModel
import account.fragment.CaptchaAccountFragment
import account.fragment.CaptchaSendFragment
import account.login.BaseInitializer

class AccountSafetyVerifyActivity :
    BaseAccountActivity<WxaccountActivityAccountBinderBinding>() {

    /**
     * Filled from the intent in initVariables and passed on as fragment arguments; a missing
     * string extra finishes the activity and returns before the later fields are assigned.
     */
    private lateinit var account: String
    private lateinit var userId: String
    private lateinit var token: String
    private lateinit var scene: CaptchaApi.CaptchaScene

    /**
     * Both fragments are assigned in initViewModel and read by the observers in
     * onAttachedToWindow, so initViewModel must have run first.
     */
    private lateinit var sendCaptchaFragment: CaptchaSendFragment
    private lateinit var safetyVerifyFragment: CaptchaAccountFragment

    override fun initVariables(intent: Intent) {
        super.initVariables(intent)

        // Extras are checked in order (user id, account, token), so the first missing one stops
        // the rest from being read.
        userId = intent.getStringExtra("extra_user_id") ?: run {
            finishWithAnimation()
            return
        }
        account = intent.getStringExtra("extra_account") ?: run {
            finishWithAnimation()
            return
        }
        token = intent.getStringExtra("extra_token") ?: run {
            finishWithAnimation()
            return
        }
        scene = intent.getSerializableExtra("extra_scene") as CaptchaApi.CaptchaScene
    }

    override fun initView() {
        // 初始化
        BaseInitializer.initialize(this)

        // 关闭页面
        viewBinding.ivClose.setOnClickListener {
            finishWithAnimation()
        }
        // 隐藏右侧关闭按钮
        viewBinding.ivCloseRight.isVisible = false

        // 无控件监听返回
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithAnimation()
            }
        })
    }

    override fun initData() {

    }

    @SuppressLint("CommitTransaction")
    override fun initViewModel() {
        // 发送验证码固定账户
        val transaction = supportFragmentManager.beginTransaction()
        // Looks up existing fragments by tag first so a recreated activity reuses the restored
        // fragments instead of adding duplicates to the container.
        val findSendFragment =
            supportFragmentManager.findFragmentByTag("SendCaptchaFragment")
        sendCaptchaFragment =
            if (findSendFragment != null) findSendFragment as CaptchaSendFragment else {
                CaptchaSendFragment().apply {
                    arguments = Bundle().apply {
                        putString("extra_account", this@AccountSafetyVerifyActivity.account)
                        putSerializable("extra_scene", scene)
                    }
                }.also { sendFragment ->
                    transaction.add(
                        R.id.fl_content_layout,
                        sendFragment,
                        "SendCaptchaFragment"
                    )
                }
            }

        // 验证页面
        val findSafetyFragment = supportFragmentManager.findFragmentByTag(
            "SafetyVerifyFragment"
        )
        // The verify fragment gets the token and user id as well as the account and scene, which
        // the send fragment does not receive.
        safetyVerifyFragment =findSafetyFragment?.let {
            findSafetyFragment as CaptchaAccountFragment
        }?:run{
            CaptchaAccountFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_user_id", this@AccountSafetyVerifyActivity.userId)
                    putString("extra_account", this@AccountSafetyVerifyActivity.account)
                    putString("extra_token", this@AccountSafetyVerifyActivity.token)
                    putSerializable("extra_scene", this@AccountSafetyVerifyActivity.scene)
                }
            }.also { safetyFragment ->
                transaction.add(
                    R.id.fl_content_layout,
                    safetyFragment,
                    "SafetyVerifyFragment"
                )
            }
        }

        // Both adds and the initial visibility go through one transaction, so the send step is
        // what appears first even though both fragments sit in the same container.
        transaction.hide(safetyVerifyFragment)
            .show(sendCaptchaFragment)
            .commitAllowingStateLoss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 验证码发送成功
        sendCaptchaFragment.getCaptchaViewModel.codeSentLiveData.observe(this) {
            ToastUtil.show(
                AppContextHolder.context, BaseR.string.account_bind_captcha_success
            )
            safetyVerifyFragment.viewModel.reset()
            supportFragmentManager.beginTransaction()
                .hide(sendCaptchaFragment)
                .show(safetyVerifyFragment)
                .commitAllowingStateLoss()
        }

        // 验证成功，关闭页面
        val verifyViewModel = safetyVerifyFragment.viewModel as CaptchaViewModel
        verifyViewModel.successLiveData.observe(this) {
            val intent = Intent().apply {
                putExtra("extra_scene", scene)
            }
            setResult(Activity.RESULT_OK, intent)
            // Uses plain finish rather than finishWithAnimation, so the result set just above is
            // delivered to the caller.
            finish()
        }
    }

    private fun finishWithAnimation() {
        ActivityFinisher.finish(this)
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        // The container is optional in the binding; when it is absent the insets are not applied.
        viewBinding.llContentContainer?.setPadding(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom,
        )
    }

    companion object {

        /**
         * Null arguments are stored as null extras, which makes initVariables finish the activity
         * for the string fields.
         */
        fun createIntent(
            context: AccountCenterActivity,
            userId: String?,
            account:String?,
            token: String?, scene: CaptchaApi.CaptchaScene?) = Intent(
            context, AccountSafetyVerifyActivity::class.java
        ).apply {
            putExtra("extra_user_id", userId)
            putExtra("extra_account", account)
            putExtra("extra_token", token)
            putExtra("extra_scene", scene)
        }
    }
}
