/*
 * Hosts the screen where an account binds a phone number or an email, with the account given
 * either by an OAuth id or by a user id plus a token. initVariables copies the intent extras into
 * fields and closes the screen when neither form of identity is present. initView wires the two
 * close icons and back press, and all three exits go through finishActivity. initData attaches one
 * binding fragment, chosen by region, and passes it the credentials, the scene and the login flag.
 * Events posted to LiveEventBus on the right-hand close and on onBindSuccess tell the login flow
 * how the screen ended.
 */
package com.dratalor.accountui.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.Insets
import app.user.api.CaptchaApi
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.safeStartActivity
import com.dratalor.account.main.R
import com.dratalor.account.main.databinding.WxaccountActivityAccountBinderBinding
import account.login.BindEmailFragment
import account.login.BindPhoneFragment
import phone.PhoneFormatChecker

/**
 * 第三方账号绑定手机号/邮箱Activity类
 */
class AccountBinderActivity :
    BaseAccountActivity<WxaccountActivityAccountBinderBinding>() {
    /**
     * Each string defaults to an empty string, and initVariables also stores an empty string for a
     * missing extra, so later code checks isEmpty rather than null.
     */
    private var oauthId = ""
    private var userId = ""
    private var token = ""
    private var scene: CaptchaApi.CaptchaScene = CaptchaApi.CaptchaScene.SCENE_BIND
    private var force = false
    private var fromLogin = false
    /**
     * Read once when the activity object is constructed, and it decides whether initData shows the
     * phone fragment or the email fragment.
     */
    private val isMainland = PhoneFormatChecker.isMainland()
    private lateinit var bindPhoneFragment: BindPhoneFragment
    private lateinit var bindEmailFragment: BindEmailFragment

    /**
     * Null extras from start become empty strings here, and a null scene keeps SCENE_BIND.
     */
    override fun initVariables(intent: Intent) {
        super.initVariables(intent)
        oauthId = intent.getStringExtra(KEY_OAUTH_ID) ?: ""
        userId = intent.getStringExtra(KEY_USER_ID) ?: ""
        token = intent.getStringExtra(KEY_TOKEN) ?: ""
        // An absent or null scene extra keeps the default scene.
        scene = intent.getSerializableExtra(KEY_SCENE) as? CaptchaApi.CaptchaScene ?: scene
        force = intent.getBooleanExtra(KEY_FORCE, false)
        fromLogin = intent.getBooleanExtra(KEY_FROM, false)
        // The screen needs either an OAuth id or both a user id and a token. For example, oauthId
        // "", userId "u" and token "" make this true, so the screen finishes.
        if (oauthId.isEmpty() && (userId.isEmpty() || token.isEmpty())) {
            finishActivity()
        }
    }

    override fun initView() {
        viewBinding.ivClose.setOnClickListener {
            onCloseClicked()
            finishActivity()
        }
        viewBinding.ivCloseRight.setOnClickListener {
            LiveEventBus.get().with("account_confirm_login").postValue(true)
            onCloseClicked()
            finishActivity()
        }
        // The right-hand close shows only for a login flow that is not forced. INVISIBLE rather
        // than GONE keeps its layout space.
        viewBinding.ivCloseRight.visibility = if (fromLogin && !force) View.VISIBLE else View.INVISIBLE
        // Back press closes the screen without the event that the right-hand close posts.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        })
    }

    override fun initViewModel() {}

    override fun initData() {
        supportFragmentManager.beginTransaction().run {
            if (isMainland) {
                // After the activity is recreated, the fragment manager has already restored the
                // tagged fragment, so it is reused instead of added a second time.
                val fragment = supportFragmentManager.findFragmentByTag("BindPhoneFragment")
                if (fragment != null) {
                    bindPhoneFragment = fragment as BindPhoneFragment
                } else {
                    // Only the phone fragment receives oauthId, and the email fragment gets the
                    // user id and token alone.
                    bindPhoneFragment = BindPhoneFragment.newInstance(
                        oauthId,
                        userId,
                        token,
                        scene,
                        fromLogin
                    )
                    add(R.id.fl_content_layout, bindPhoneFragment, "BindPhoneFragment")
                }
                // commitAllowingStateLoss lets the transaction run even if the state has already
                // been saved, in which case the change may be lost on restore.
                show(bindPhoneFragment).commitAllowingStateLoss()
            } else {
                val fragment = supportFragmentManager.findFragmentByTag("BindEmailFragment")
                if (fragment != null) {
                    bindEmailFragment = fragment as BindEmailFragment
                } else {
                    bindEmailFragment = BindEmailFragment.newInstance(
                        userId,
                        token,
                        scene,
                        fromLogin
                    )
                    add(R.id.fl_content_layout, bindEmailFragment, "BindEmailFragment")
                }
                show(bindEmailFragment).commitAllowingStateLoss()
            }
        }
    }

    override fun isFitSystem(): Boolean {
        return true
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        // Applies the system bar insets as padding on the content container, and the safe call
        // skips this when the binding has no such view.
        viewBinding.llContentContainer?.setPadding(
            insets.left,
            insets.top,
            insets.right,
            insets.bottom
        )
    }

    /**
     * Posts the "account_same_close" event, with an empty payload, only in the login flow, then
     * closes the screen the same way the close icons do.
     */
    fun onBindSuccess() {
        if (fromLogin) {
            LiveEventBus.get().with("account_same_close").postValue("")
        }
        finishActivity()
    }

    private fun onCloseClicked() {}

    /**
     * Hides the keyboard before finish, so that it is not left open over the previous screen.
     */
    private fun finishActivity() {
        closeKeyBord()
        finish()
    }

    companion object {
        private const val KEY_OAUTH_ID = "extra_oauth_id"
        private const val KEY_USER_ID = "extra_user_id"
        private const val KEY_TOKEN = "extra_token"
        private const val KEY_SCENE = "extra_scene"
        private const val KEY_FORCE = "extra_force"
        private const val KEY_FROM = "extra_from"

        /**
         * Every argument is written as an extra, nulls included. initVariables turns null strings
         * into empty ones and a null scene into SCENE_BIND, and safeStartActivity does the launch.
         */
        fun start(
            context: Context,
            oauthId: String?,
            userId: String?,
            token: String?,
            scene: CaptchaApi.CaptchaScene?,
            force: Boolean,
            fromLogin: Boolean
        ) {
            val intent = Intent(context, AccountBinderActivity::class.java).apply {
                putExtra(KEY_OAUTH_ID, oauthId)
                putExtra(KEY_USER_ID, userId)
                putExtra(KEY_TOKEN, token)
                putExtra(KEY_SCENE, scene)
                putExtra(KEY_FORCE, force)
                putExtra(KEY_FROM, fromLogin)
            }
            safeStartActivity(context, intent)
        }
    }
}
