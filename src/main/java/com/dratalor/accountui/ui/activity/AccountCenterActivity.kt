/*
 * Shows the signed-in user's account-security screen. It has a primary phone row on mainland or an
 * email row elsewhere, a password row, and one row per third-party provider, and each row opens a
 * bind, rebind, password or unbind flow. Data comes from AppHolder.userManager and from
 * AccountSafetyViewModel.getBindStatus, and the LiveData observers registered in initViewModel
 * redraw rows through refreshUserData, refreshBindingData and refreshOauthData. Each provider
 * row's view tag holds its OauthBinding or null, and its click listener passes that tag on to
 * choose binding or unbinding. Rebind and password changes first pass through
 * AccountSafetyVerifyActivity, whose OK result safetyVerifyLauncher routes by scene.
 */
package com.dratalor.accountui.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import appcontext.AppContextHolder
import login.DingTalkLoginManager
import login.FacebookLoginManager
import login.GoogleLoginManager
import login.QqLoginManager
import login.WechatLoginManager
import com.pelnemex.account.base.R
import com.pelnemex.common.safeStartActivity
import com.pelnemex.common.util.ToastUtil
import com.dratalor.account.main.R as AccountR
import com.dratalor.account.main.databinding.WxaccountActivityAccountCenterBinding
import com.zhy.http.okhttp.model.State
import config.AccountConstants
import account.ui.BindResultDialog
import account.ui.ConfirmDialog
import app.account.login.ErrorDialogHelper
import feedback.LoadingHelper
import model.BindingInfo
import model.LoginResult
import model.OauthBinding
import app.storage.AppHolder
import account.login.BaseInitializer
import tools.AccountFormatter
import app.action.ClickThrottle
import tools.OneKeyBindHelper
import app.user.api.CaptchaApi
import util.AuthResultDispatcher
import app.util.PhoneValidator
import viewmodel.AccountSafetyViewModel
import account.captcha.LoginViewModel
import web.PolicyTextHelper

/**
 * initView, initViewModel, initData and onWindowInsetsApplied override BaseAccountActivity hooks.
 * Every flow below returns early, doing nothing, when the current user, its userId or its apiToken
 * is null.
 */
class AccountCenterActivity :
    BaseAccountActivity<WxaccountActivityAccountCenterBinding>() {

    // ==================== ViewModel ====================

    private val oneKeyBindViewModel by viewModels<LoginViewModel>()
    /**
     * Serves bind-status loading, third-party bind and unbind requests and their results.
     * oneKeyBindViewModel serves only the mainland one-key phone bind that startBind issues
     * through bindPhoneOneKey.
     */
    private val accountSafetyViewModel by viewModels<AccountSafetyViewModel>()

    // ==================== 区域判断 ====================

    /** 是否为大陆用户 */
    private val isMainland = PhoneValidator.isMainland()

    // ==================== 绑定流程状态 ====================

    /** 第三方绑定时传递的参数缓存（用于确认绑定弹窗回调） */
    private var lastThirdBindProvider: String = ""
    /**
     * Provider and params of the most recent requestThirdBind call. On a status 2 bind result,
     * is_confirm=1 is put into this same map and the map is resent after confirmation. Errors
     * 11060 and 11020 read the provider to choose the failure text. Both values stay set after the
     * request finishes. An empty provider falls into the else branches of onCnThirdBindFail and
     * onThirdBindFail.
     */
    private var lastThirdBindParams: MutableMap<String, String> = mutableMapOf()

    /**
     * Read from the user manager on every access, so each flow sees the current login state.
     * Methods copy it into a local val of the same name to get one stable, null-checked snapshot.
     */
    private val userInfo: LoginResult?
        get() = AppHolder.userManager.userInfo

    // ==================== Result Launcher ====================

    /**
     * 安全验证 Launcher
     * 验证通过后，按场景进入换绑页或重置密码页
     */
    private val safetyVerifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Only RESULT_OK with a non-null extra_scene continues. A cancelled verification
                // or a result without a scene does nothing.
                val data = result.data
                // The scene is matched by equality against CaptchaApi.CaptchaScene values, so only
                // SCENE_REBIND and SCENE_RESET_PWD lead anywhere. Any other scene is silently
                // dropped.
                val scene =
                    data?.getSerializableExtra("extra_scene")
                if (scene != null) {
                    val userInfo = userInfo
                    val userId = userInfo?.userId
                    val token = userInfo?.apiToken

                    // Both next screens need the user id and token. If the user was logged out
                    // while verifying, the OK result is dropped.
                    if (userId != null && token != null) {
                        if (scene == CaptchaApi.CaptchaScene.SCENE_REBIND) {

                            // Rebind reuses the binder page that overseas first-time binding opens
                            // in startBind, but with SCENE_REBIND instead of SCENE_BIND.
                            AccountBinderActivity.start(
                                this,
                                "",
                                userId,
                                token,
                                CaptchaApi.CaptchaScene.SCENE_REBIND,
                                false,
                                false
                            )

                        } else if (scene == CaptchaApi.CaptchaScene.SCENE_RESET_PWD) {

                            // The reset page receives the user id and token under the extra keys
                            // extra_user_id and extra_token.
                            val intent =
                                Intent(this, AccountResetPwdActivity::class.java).apply {
                                    putExtra("extra_user_id", userId)
                                    putExtra("extra_token", token)
                                }
                            safeStartActivity(this, intent)
                        }
                    }
                }
            }
        }

    // ==================== 账号点击处理 ====================

    /**
     * 检查是否已绑定主账号（手机号/邮箱）
     * 如果未绑定，弹出绑定引导弹窗
     */
    private fun checkBoundPrimaryAccount(onBound: (LoginResult) -> Unit) {
        // Gate for actions that need a primary account. It runs onBound with the user snapshot
        // when the region's field is non-empty, which is telephone on mainland and email
        // elsewhere. Otherwise it shows a prompt whose confirm starts startBind. With no logged-in
        // user it does nothing.
        val userInfo = userInfo ?: return
        if (isMainland) {
            val phone = userInfo.telephone
            if (!phone.isNullOrEmpty()) {
                onBound(userInfo)
            } else {
                // 弹出绑定引导弹窗
                ConfirmDialog.defaultTitle = ""
                ConfirmDialog.defaultSubtitle = ""
                ConfirmDialog.defaultContent = ""
                ConfirmDialog.defaultConfirmText = ""
                // The four shared ConfirmDialog defaults are cleared just above so texts left by
                // an earlier dialog on this screen are not carried into them. Only defaultContent
                // is then set, to this prompt's text.
                val dialog = ConfirmDialog()

                val title = getString(R.string.account_center_toBindPhone)
                dialog.setContent(title)
                ConfirmDialog.defaultContent = title

                // Confirming starts only the bind flow. The pending onBound action is not resumed,
                // so the user must tap the original row again once bound.
                dialog.onConfirm = { startBind() }
                dialog.show(supportFragmentManager, "")
            }
        } else {
            // Overseas branch: same as above with email and the bind-email prompt text.
            val email = userInfo.email
            if (!email.isNullOrEmpty()) {
                onBound(userInfo)
            } else {
                // 弹出绑定引导弹窗
                ConfirmDialog.defaultTitle = ""
                ConfirmDialog.defaultSubtitle = ""
                ConfirmDialog.defaultContent = ""
                ConfirmDialog.defaultConfirmText = ""
                val dialog = ConfirmDialog()

                val title = getString(R.string.account_center_toBindEmail)
                dialog.setContent(title)
                ConfirmDialog.defaultContent = title

                dialog.onConfirm = { startBind() }
                dialog.show(supportFragmentManager, "")
            }
        }
    }

    // ==================== 第三方绑定处理 ====================

    /**
     * 启动手机号/邮箱绑定流程
     *
     * 大陆用户走一键绑定，其他用户跳转到绑定页
     */
    private fun startBind() {
        val userInfo = userInfo ?: return
        val userId = userInfo.userId ?: return
        val token = userInfo.apiToken ?: return

        // Mainland users go through OneKeyBindHelper's privacy check, whose callback passes its
        // params into bindPhoneOneKey. The outcome arrives on oneKeyBindViewModel's
        // userInfoLiveData and loginStateLiveData. Other regions open AccountBinderActivity with
        // SCENE_BIND.
        if (isMainland) {
            OneKeyBindHelper.checkPrivacyPolicy(
                this,
                "",
                userId,
                token,
                false,
                false,
            ) { _, params ->
                oneKeyBindViewModel.bindPhoneOneKey(
                    userId,
                    token,
                    params,
                    false,
                )
            }
        } else {
            // 非大陆用户跳转到绑定页
            AccountBinderActivity.start(
                this,
                "",
                userId,
                token,
                CaptchaApi.CaptchaScene.SCENE_BIND,
                false,
                false,
            )
        }
    }

    /**
     * 启动换绑流程
     * 流程：安全验证 (Safety Verification) -> 结果回调 (Result Callback) -> 换绑页
     */
    private fun startRebind(phone: String?) {
        val userInfo = userInfo ?: return
        val userId = userInfo.userId ?: return
        val token = userInfo.apiToken ?: return

        // Rebinding requires identity verification first. The verify page is launched with
        // SCENE_REBIND, and only its OK result, handled in safetyVerifyLauncher, opens the binder
        // page. phone is the current value handed to the verify page and may be null.
        val intent = AccountSafetyVerifyActivity.createIntent(
            this,
            userId,
            phone,
            token,
            CaptchaApi.CaptchaScene.SCENE_REBIND,
        )
        safetyVerifyLauncher.launch(intent)
    }

    /**
     * 修改密码流程
     * 流程：修改密码 -> 验证流程 (Safety Verification) -> 输入新密码 (Set Password) -> 结果回调 (Result Callback)
     *
     * @param phone 手机号（大陆）或邮箱（国际）
     */
    private fun changePassword(phone: String?) {
        val userInfo = userInfo ?: return
        val userId = userInfo.userId ?: return
        val token = userInfo.apiToken ?: return

        // Same route as startRebind but with SCENE_RESET_PWD, so a passed verification lands on
        // AccountResetPwdActivity. phone carries the telephone on mainland or the email elsewhere,
        // as chosen in onPasswordClick.
        val intent = AccountSafetyVerifyActivity.createIntent(
            this,
            userId,
            phone,
            token,
            CaptchaApi.CaptchaScene.SCENE_RESET_PWD,
        )
        safetyVerifyLauncher.launch(intent)
    }

    /**
     * 处理第三方绑定点击（未绑定时先检查主账号再授权绑定，已绑定时显示确认解绑弹窗）
     *
     * @param info 第三方绑定信息
     * @param provider 第三方标识
     * @param hintRes 解绑提示文本资源
     */
    private fun onThirdAccountClick(info: OauthBinding?, provider: String, hintRes: Int) {
        // A null info means the row's tag was null, i.e. not bound. After the primary-account
        // gate, the provider's login manager runs and its callback hands the provider and params
        // to requestThirdBind. A provider outside the five tags in the when does nothing.
        if (info == null) {
            // 检查主账号绑定状态
            checkBoundPrimaryAccount {
                // 已绑定主账号，执行对应的第三方授权绑定
                when (provider) {
                    "wechat" -> WechatLoginManager.instance.login(this) { provider, params ->
                        requestThirdBind(
                            provider,
                            params
                        )
                    }

                    "qq" -> QqLoginManager.instance.login(this) { provider, params ->
                        requestThirdBind(
                            provider,
                            params
                        )
                    }

                    "dingtalk" -> DingTalkLoginManager.instance.login(this) { provider, params ->
                        this.requestThirdBind(
                            provider,
                            params
                        )
                    }

                    "google" -> GoogleLoginManager.instance.login(this) { provider, params ->
                        this.requestThirdBind(
                            provider,
                            params
                        )
                    }

                    "facebook" -> FacebookLoginManager.instance.login(this) { provider, params ->
                        this.requestThirdBind(
                            provider,
                            params
                        )
                    }
                }
            }
        } else {
            // 已绑定，显示解绑确认弹窗
            ConfirmDialog.defaultTitle = ""
            ConfirmDialog.defaultSubtitle = ""
            ConfirmDialog.defaultContent = ""
            ConfirmDialog.defaultConfirmText = ""
            val dialog = ConfirmDialog()
            // Already bound: the text is the unbind template filled with this provider's label,
            // and confirm requests an unbind of info.bindId.
            val hint = getUnbindHint(hintRes)
            dialog.setContent(hint)

            val title = getString(R.string.account_center_removeBinding)
            dialog.confirmText = title
            // Only the confirm text is set and mirrored into defaultConfirmText. Title and
            // subtitle stay as cleared above.
            ConfirmDialog.defaultConfirmText = title

            dialog.onConfirm = {
                requestThirdUnbind(info.bindId)
            }
            dialog.show(supportFragmentManager, "")
        }
    }

    /**
     * Each row wrapper pairs a provider tag with its label resource. The tag must match the
     * strings used by getOauthInfo, refreshOauthData and the when in onThirdAccountClick, or the
     * row will neither bind nor redraw.
     */
    private fun onWechatClick(accountInfo: OauthBinding?) {
        onThirdAccountClick(accountInfo, "wechat", R.string.account_center_thirdAccount_wechat)
    }

    private fun onQqClick(accountInfo: OauthBinding?) {
        onThirdAccountClick(accountInfo, "qq", R.string.account_center_thirdAccount_qq)
    }

    private fun onDingtalkClick(accountInfo: OauthBinding?) {
        onThirdAccountClick(accountInfo, "dingtalk", R.string.account_center_thirdAccount_dingtalk)
    }

    private fun onFacebookClick(accountInfo: OauthBinding?) {
        onThirdAccountClick(accountInfo, "facebook", R.string.account_center_thirdAccount_facebook)
    }

    private fun onGoogleClick(accountInfo: OauthBinding?) {
        onThirdAccountClick(accountInfo, "google", R.string.account_center_thirdAccount_google)
    }

    /**
     * 第三方账号已绑定其他账号时，弹窗确认后再次发起绑定
     *
     * @param otherInfo 当前账号名称
     * @param provider 第三方标识
     * @param params 授权参数
     */
    private fun confirmThirdBind(
        otherInfo: String,
        provider: String,
        params: MutableMap<String, String>
    ) {
        // The label is chosen by provider, and an unknown provider gives an empty hint while the
        // dialog is still shown. Example: provider qq with otherInfo "N" gives the hasBindAnother
        // template with ## replaced by the QQ label and #DraraRix# replaced by N.
        val hint = when (provider) {
            "google" -> getBindAnotherHint(R.string.account_center_thirdAccount_google, otherInfo)
            "twitter" -> getBindAnotherHint(R.string.account_center_thirdAccount_twitter, otherInfo)
            "wechat" -> getBindAnotherHint(R.string.account_center_thirdAccount_wechat, otherInfo)
            "qq" -> getBindAnotherHint(R.string.account_center_thirdAccount_qq, otherInfo)
            "dingtalk" -> getBindAnotherHint(R.string.account_center_thirdAccount_dingtalk, otherInfo)
            "facebook" -> getBindAnotherHint(R.string.account_center_thirdAccount_facebook, otherInfo)
            else -> ""
        }
        ConfirmDialog.defaultTitle = ""
        ConfirmDialog.defaultSubtitle = ""
        ConfirmDialog.defaultContent = ""
        ConfirmDialog.defaultConfirmText = ""
        val dialog = ConfirmDialog()
        dialog.setContent(hint)
        // Confirm resends the same params map, which at this point already holds is_confirm=1 from
        // the status 2 observer.
        dialog.onConfirm = { requestThirdBind(provider, params) }
        dialog.show(supportFragmentManager, "")
    }

    /**
     * 请求第三方绑定
     *
     * @param provider 第三方标识
     * @param params 授权参数
     */
    private fun requestThirdBind(provider: String, params: MutableMap<String, String>) {
        val userInfo = userInfo ?: return
        val userId = userInfo.userId ?: return
        val token = userInfo.apiToken ?: return

        // The request is sent first; the provider and params are cached right after. The
        // bindSuccessLiveData and bindErrorLiveData observers read this cache. If the user
        // snapshot fails the checks above, nothing is sent and the cache keeps its earlier values.
        accountSafetyViewModel.bindThird(
            userId,
            token,
            provider,
            params,
        )

        lastThirdBindProvider = provider
        // The map instance itself is stored, not a copy, so the later is_confirm insertion also
        // changes the map the login callback passed in.
        lastThirdBindParams = params
    }

    /**
     * 请求第三方解绑
     *
     * @param bindId 绑定 ID
     */
    private fun requestThirdUnbind(bindId: Int) {
        val userInfo = userInfo ?: return
        val userId = userInfo.userId ?: return
        val token = userInfo.apiToken ?: return
        // Success arrives on removeBindLiveData, which reloads bindings. Loading and error states
        // arrive on unbindLiveData and are handled by handleThirdUnbindState.
        accountSafetyViewModel.unbindThird(userId, token, bindId)
    }

    /**
     * 获取解绑提示文本
     */
    private fun getUnbindHint(typeRes: Int): String {
        val prefix = getString(R.string.account_center_notBindType)
        val type = getString(typeRes)
        // Every "##" in the template is replaced with the provider label, and a template without
        // "##" comes back unchanged. Example: "Unbind ##?" with label "Q" gives "Unbind Q?".
        return prefix.replace("##", type)
    }

    /**
     * 获取已绑定提示文本
     */
    private fun getHasBoundHint(typeRes: Int): String {
        return getString(R.string.account_error_has_registered)
    }

    /**
     * 获取第三方账号已绑定其他账号的提示文案
     */
    private fun getBindAnotherHint(typeRes: Int, otherInfo: String): String {
        // Two placeholders are filled in turn: first "##" with the provider label, then
        // "#DraraRix#" with otherInfo. Example: "## is linked to #DraraRix#" with label "Q" and
        // otherInfo "N" gives "Q is linked to N".
        val prefix = getString(R.string.account_center_hasBindAnother)
        val type = getString(typeRes)
        return prefix.replace("##", type)
            .let { it.replace("#DraraRix#", otherInfo) }
    }

    /**
     * 按第三方类型查找绑定信息
     */
    private fun getOauthInfo(
        list: List<OauthBinding>?,
        typeTag: String
    ): OauthBinding? {
        // Linear search that returns the first entry whose provider equals typeTag exactly. A null
        // list or no match returns null, which refreshOauthData treats as unbound. Example: [qq#1,
        // wechat#2, qq#3] searched for qq returns qq#1.
        list?.forEach {
            if (it.provider == typeTag) {
                return it
            }
        }
        return null
    }

    /**
     * 刷新绑定信息数据
     */
    private fun refreshBindingData(binding: BindingInfo) {
        // The primary row is drawn from the region's field, then every provider row, twitter
        // included, is redrawn from the server list. A provider missing from oauthList is reset to
        // unbound with a null tag, so rows never keep stale bindings after a reload.
        if (isMainland) {
            refreshPhoneData(binding.telephone)
        } else {
            refreshEmailData(binding.email)
        }
        refreshOauthData("wechat", getOauthInfo(binding.oauthList, "wechat"))
        refreshOauthData("qq", getOauthInfo(binding.oauthList, "qq"))
        refreshOauthData("dingtalk", getOauthInfo(binding.oauthList, "dingtalk"))
        refreshOauthData("google", getOauthInfo(binding.oauthList, "google"))
        refreshOauthData("facebook", getOauthInfo(binding.oauthList, "facebook"))
        refreshOauthData("twitter", getOauthInfo(binding.oauthList, "twitter"))
    }

    /**
     * Acts only on mainland. A non-empty phone is shown masked and the state reads change-phone;
     * an empty one hides the hint. The password row is always redrawn from the same value.
     */
    private fun refreshPhoneData(accountInfo: String?) {
        if (isMainland) {
            if (!accountInfo.isNullOrEmpty()) {
                viewBinding.tvAccountHint.apply {
                    visibility = View.VISIBLE
                    text = AccountFormatter.maskPhone(accountInfo)
                }
                viewBinding.tvAccountBindingState.setText(R.string.account_center_changePhone)
            } else {
                viewBinding.tvAccountHint.visibility = View.GONE
                viewBinding.tvAccountBindingState.setText(R.string.account_center_notBind)
            }
            refreshPasswordData(accountInfo)
        }
    }

    /**
     * 刷新用户信息数据（主账号）
     */
    private fun refreshUserData(userInfo: LoginResult) {
        // Called with the cached user from initData and on each user-manager update. It touches
        // only the primary and password rows; provider rows change only through refreshBindingData
        // or a bind result.
        if (isMainland) {
            val phone = userInfo.telephone
            refreshPhoneData(phone)
        } else {
            val email = userInfo.email
            refreshEmailData(email)
        }
    }

    /**
     * Overseas counterpart of refreshPhoneData: returns at once on mainland, otherwise masks the
     * email and redraws the password row from it.
     */
    private fun refreshEmailData(accountInfo: String?) {
        if (isMainland) {
            return
        }
        if (!accountInfo.isNullOrEmpty()) {
            viewBinding.tvAccountHint.apply {
                visibility = View.VISIBLE
                text = AccountFormatter.maskEmail(accountInfo)
            }
            viewBinding.tvAccountBindingState.setText(R.string.account_center_changeEmail)
        } else {
            viewBinding.tvAccountHint.visibility = View.GONE
            viewBinding.tvAccountBindingState.setText(R.string.account_center_notBind)
        }
        refreshPasswordData(accountInfo)
    }

    /**
     * 刷新密码数据
     */
    private fun refreshPasswordData(accountInfo: String?) {
        // Without a primary account, the hint shows the region's set-password subtitle. With one,
        // the hint shows a fixed "******" and is visible only when the cached user's isPasswordSet
        // is true. Example: email present but isPasswordSet null gives hasPass false, so the hint
        // is hidden.
        if (accountInfo.isNullOrEmpty()) {
            viewBinding.tvPasswordHint.apply {
                visibility = View.VISIBLE
                if (isMainland) {
                    setText(R.string.account_center_editPhonePasswordSubtitle)
                } else {
                    setText(R.string.account_center_editEmailPasswordSubtitle)
                }
            }
        } else {
            val hasPass = userInfo?.isPasswordSet ?: false
            viewBinding.tvPasswordHint.apply {
                text = "******"
                visibility = if (hasPass) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 刷新第三方绑定数据
     */
    private fun refreshOauthData(type: String?, accountInfo: OauthBinding?) {
        // For each provider, a bound row shows the nickname only if it is non-empty, reads as
        // unbind, and stores the OauthBinding as the row's tag. An unbound row hides the hint,
        // reads not bound, and clears the tag. The click listeners in initView pass this tag on,
        // so it alone decides bind versus unbind. A null or unknown type changes nothing.
        when (type) {
            "wechat" -> {
                if (accountInfo != null) {
                    viewBinding.tvWechatHint.apply {
                        text = accountInfo.nickname
                        visibility =
                            if (accountInfo.nickname.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    viewBinding.tvWechatBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlWechat.tag = accountInfo
                } else {
                    viewBinding.tvWechatHint.visibility = View.GONE
                    viewBinding.tvWechatBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlWechat.tag = null
                }
            }

            "qq" -> {
                if (accountInfo != null) {
                    viewBinding.tvQqHint.apply {
                        text = accountInfo.nickname
                        visibility =
                            if (accountInfo.nickname.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    viewBinding.tvQqBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlQq.tag = accountInfo
                } else {
                    viewBinding.tvQqHint.visibility = View.GONE
                    viewBinding.tvQqBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlQq.tag = null
                }
            }

            "dingtalk" -> {
                if (accountInfo != null) {
                    viewBinding.tvDingtalkHint.apply {
                        text = accountInfo.nickname
                        visibility =
                            if (accountInfo.nickname.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    viewBinding.tvDingtalkBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlDingtalk.tag = accountInfo
                } else {
                    viewBinding.tvDingtalkHint.visibility = View.GONE
                    viewBinding.tvDingtalkBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlDingtalk.tag = null

                }
            }

            "google" -> {
                if (accountInfo != null) {
                    viewBinding.tvGoogleHint.apply {
                        text = accountInfo.nickname
                        visibility =
                            if (accountInfo.nickname.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    viewBinding.tvGoogleBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlGoogle.tag = accountInfo
                } else {
                    viewBinding.tvGoogleHint.visibility = View.GONE
                    viewBinding.tvGoogleBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlGoogle.tag = null
                }
            }

            "facebook" -> {
                if (accountInfo != null) {
                    viewBinding.tvFacebookHint.apply {
                        text = accountInfo.nickname
                        visibility =
                            if (accountInfo.nickname.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    viewBinding.tvFacebookBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlFacebook.tag = accountInfo
                } else {
                    viewBinding.tvFacebookHint.visibility = View.GONE
                    viewBinding.tvFacebookBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlFacebook.tag = null
                }
            }

            "twitter" -> {
                if (accountInfo != null) {
                    viewBinding.tvTwitterHint.apply {
                        text = accountInfo.nickname
                        visibility =
                            if (accountInfo.nickname.isNullOrEmpty()) View.GONE else View.VISIBLE
                    }
                    viewBinding.tvTwitterBindingState.setText(R.string.account_center_unBinding)
                    viewBinding.rlTwitter.tag = accountInfo
                } else {
                    viewBinding.tvTwitterHint.visibility = View.GONE
                    viewBinding.tvTwitterBindingState.setText(R.string.account_center_notBind)
                    viewBinding.rlTwitter.tag = null
                }
            }
        }
    }

    /**
     * 点击账号绑定
     *
     * 1. 未绑定手机号/邮箱：直接开始绑定流程
     *
     * 2. 已绑定手机号/邮箱：显示换绑确认弹窗，确认后进入换绑流程
     */
    private fun onAccountClick() {
        // Unbound goes straight to startBind, without the prompt used by checkBoundPrimaryAccount.
        // Bound shows the masked current value, and confirm starts the verified rebind with the
        // unmasked value.
        val userInfo = userInfo ?: return

        if (isMainland) {
            val phone = userInfo.telephone
            if (phone.isNullOrEmpty()) {
                // 未绑定手机号：开始绑定
                startBind()
            } else {
                // 已绑定手机号：显示换绑确认弹窗
                ConfirmDialog.defaultTitle = ""
                ConfirmDialog.defaultSubtitle = ""
                ConfirmDialog.defaultContent = ""
                ConfirmDialog.defaultConfirmText = ""
                val dialog = ConfirmDialog()

                val title = getString(R.string.account_center_editBindPhoneTitle)
                // Title, subtitle and confirm text are mirrored into the shared defaults. The
                // masked content is set only on the dialog instance.
                dialog.titleText = title
                ConfirmDialog.defaultTitle = title

                val subtitle = getString(R.string.account_center_alertPhoneBind)
                dialog.subtitleText = subtitle
                ConfirmDialog.defaultSubtitle = subtitle

                val phoneStr = userInfo.telephone
                val content = AccountFormatter.maskPhone(phoneStr)
                dialog.setContent(content)

                val confirmText = getString(R.string.account_center_edit)
                dialog.confirmText = confirmText
                ConfirmDialog.defaultConfirmText = confirmText

                // The lambda captures the local snapshot, so the rebind uses the phone that was
                // shown when the dialog opened.
                dialog.onConfirm = { startRebind(userInfo.telephone) }
                dialog.show(supportFragmentManager, "")
            }
        } else {
            val email = userInfo.email
            if (email.isNullOrEmpty()) {
                // 未绑定邮箱：开始绑定
                startBind()
            } else {
                // 已绑定邮箱：显示换绑确认弹窗
                ConfirmDialog.defaultTitle = ""
                ConfirmDialog.defaultSubtitle = ""
                ConfirmDialog.defaultContent = ""
                ConfirmDialog.defaultConfirmText = ""
                val dialog = ConfirmDialog()

                val title = getString(R.string.account_center_editBindEmailTitle)
                dialog.titleText = title
                ConfirmDialog.defaultTitle = title

                val subtitle = getString(R.string.account_center_alertEmailBind)
                dialog.subtitleText = subtitle
                ConfirmDialog.defaultSubtitle = subtitle

                val emailStr = userInfo.email
                val content = AccountFormatter.maskEmail(emailStr)
                dialog.setContent(content)

                val confirmText = getString(R.string.account_center_edit)
                dialog.confirmText = confirmText
                ConfirmDialog.defaultConfirmText = confirmText

                dialog.onConfirm = { startRebind(userInfo.email) }
                dialog.show(supportFragmentManager, "")

            }
        }
    }

    // ==================== 点击事件处理 ====================

    /**
     * 处理修改密码点击
     * 流程：检查是否已绑定手机号/邮箱
     * - 已绑定：跳转到“修改密码验证弹框”
     * - 未绑定：弹出“绑定手机号/绑定邮箱弹框”
     */
    private fun onPasswordClick() {
        // Password change passes the primary-account gate first, then hands the region's field to
        // changePassword, which opens verification with SCENE_RESET_PWD.
        checkBoundPrimaryAccount {
            if (isMainland) {
                changePassword(it.telephone)
            } else {
                changePassword(it.email)
            }
        }
    }

    // ==================== 生命周期 ====================

    override fun initView() {
        BaseInitializer.initialize(this)
        // 关闭按钮
        viewBinding.ivClose.setOnClickListener {
            finishWithAnimation()
        }

        // 根据区域隐藏不同组件
        if (isMainland) {
            // The region picks the visible provider block. On mainland WeChat is shown, while QQ,
            // DingTalk and their dividers follow the AccountConstants flags. Overseas Facebook and
            // its divider follow facebookEnabled, and the twitter row and its divider are hidden.
            // Google's row visibility is not set here and keeps its layout value.
            viewBinding.ivAccountIcon.setImageResource(AccountR.drawable.account_icon_phone)
            viewBinding.tvAccount.setText(R.string.account_center_phone)
            viewBinding.llMainland.visibility = View.VISIBLE
            viewBinding.llOverseas.visibility = View.GONE
            viewBinding.rlWechat.visibility = View.VISIBLE
            viewBinding.rlQq.visibility =
                if (AccountConstants.qqEnabled) View.VISIBLE else View.GONE
            viewBinding.rlDingtalk.visibility =
                if (AccountConstants.dingtalkEnabled) View.VISIBLE else View.GONE
            viewBinding.vDividerQq.visibility =
                if (AccountConstants.qqEnabled) View.VISIBLE else View.GONE
            viewBinding.vDividerDingtalk.visibility =
                if (!AccountConstants.dingtalkEnabled) View.GONE else View.VISIBLE
        } else {
            viewBinding.ivAccountIcon.setImageResource(AccountR.drawable.account_icon_email)
            viewBinding.tvAccount.setText(R.string.account_center_email)
            viewBinding.llMainland.visibility = View.GONE
            viewBinding.llOverseas.visibility = View.VISIBLE
            viewBinding.rlFacebook.visibility =
                if (AccountConstants.facebookEnabled) View.VISIBLE else View.GONE
            viewBinding.rlTwitter.visibility = View.GONE
            viewBinding.vDividerFacebook.visibility =
                if (!AccountConstants.facebookEnabled) View.GONE else View.VISIBLE
            viewBinding.vDividerTwitter.visibility = View.GONE
        }

        // 设置点击事件处理器
        viewBinding.rlAccount.setOnClickListener {
            // When ClickThrottle.isDoubleClick returns true the tap is dropped. Every row listener
            // repeats this check before starting a dialog or flow.
            if (ClickThrottle.isDoubleClick(it.context)) return@setOnClickListener
            onAccountClick()
        }
        viewBinding.rlPassword.setOnClickListener {
            if (ClickThrottle.isDoubleClick(it.context)) return@setOnClickListener
            onPasswordClick()
        }
        viewBinding.rlWechat.setOnClickListener {
            if (ClickThrottle.isDoubleClick(it.context)) return@setOnClickListener
            // The tag set by refreshOauthData is passed on, so a null tag means bind and a
            // non-null one means unbind. A tag of another type would fail this cast, so only
            // OauthBinding or null may be stored on these rows.
            onWechatClick(viewBinding.rlWechat.tag as OauthBinding?)
        }
        viewBinding.rlQq.setOnClickListener {
            if (ClickThrottle.isDoubleClick(it.context)) return@setOnClickListener
            onQqClick(viewBinding.rlQq.tag as OauthBinding?)
        }
        viewBinding.rlDingtalk.setOnClickListener {
            if (ClickThrottle.isDoubleClick(it.context)) return@setOnClickListener
            onDingtalkClick(viewBinding.rlDingtalk.tag as OauthBinding?)
        }
        viewBinding.rlGoogle.setOnClickListener {
            if (ClickThrottle.isDoubleClick(it.context)) return@setOnClickListener
            onGoogleClick(viewBinding.rlGoogle.tag as OauthBinding?)
        }
        viewBinding.rlFacebook.setOnClickListener {
            if (ClickThrottle.isDoubleClick(it.context)) return@setOnClickListener
            onFacebookClick(viewBinding.rlFacebook.tag as OauthBinding?)
        }

        // 注册返回键回调
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                // Back press and the close button both end through finishWithAnimation, so both
                // exits share one path.
                override fun handleOnBackPressed() {
                    finishWithAnimation()
                }
            }
        )
    }

    private fun finishWithAnimation() {
        finish()
    }

    override fun initViewModel() {
        // 监听一键绑定成功结果
        oneKeyBindViewModel.userInfoLiveData.observe(this) {
            LoadingHelper.finish()
            ToastUtil.showSafe(this, R.string.account_bind_success)

            // 绑定后重新拉取第三方绑定信息
            loadOauthBindings()
        }
        // Loading, error and other states of the one-key bind are handled in
        // handleOneKeyBindState.
        oneKeyBindViewModel.loginStateLiveData.observe(this) { state ->
            run {
                handleOneKeyBindState(state)
            }
        }

        // 监听绑定信息
        accountSafetyViewModel.bindingInfoLiveData.observe(this) {
            refreshBindingData(it)
        }

        // 监听第三方绑定结果
        accountSafetyViewModel.bindSuccessLiveData.observe(this) {
            // Status 1 means bound now, and the returned object is used as the row's OauthBinding,
            // so the row updates without a reload. Status 2 means the third-party account is
            // linked elsewhere: the cached params get is_confirm=1 and the user confirms with the
            // current nickname, or "" if missing. Other statuses are ignored.
            when (it.status) {
                1 -> {
                    ToastUtil.showSafe(this, R.string.account_bind_success)
                    refreshOauthData(it.provider, it)
                }

                2 -> {
                    // 第三方账号已绑定其他账号，需要确认后再绑定
                    val name = userInfo?.nickname ?: ""
                    lastThirdBindParams["is_confirm"] = "1"
                    confirmThirdBind(name, lastThirdBindProvider, lastThirdBindParams)
                }
            }
        }

        // 监听第三方绑定请求状态
        accountSafetyViewModel.bindErrorLiveData.observe(this) { state ->
            when (state) {
                is State.Loading -> {
                    // 显示加载中
                    showLoadingDialog("", false)
                }

                is State.Error -> {
                    // Errors 11060 and 11020 get a provider-specific dialog keyed on
                    // lastThirdBindProvider. Mainland with host binding enabled uses the
                    // BindResultDialog variant, otherwise a ConfirmDialog. Other errors go to
                    // ErrorDialogHelper with the BINDER type. Any state besides Loading and Error
                    // just hides the loading dialog.
                    hideLoadingDialog()
                    // 错误信息
                    if (state.status == 11060 || state.status == 11020) {
                        if (isMainland && AccountConstants.isHostBindEnabled()) {
                            onCnThirdBindFail(lastThirdBindProvider, "")
                        } else {
                            onThirdBindFail(lastThirdBindProvider)
                        }
                    } else {
                        ErrorDialogHelper.showError(this, state, ErrorDialogHelper.ErrorType.BINDER)
                    }
                }

                else -> hideLoadingDialog()
            }
        }

        // 监听解绑成功结果
        accountSafetyViewModel.removeBindLiveData.observe(this) {
            // After an unbind, bindings are reloaded so the row's tag, text and state reset to
            // unbound.
            ToastUtil.showSafe(this, R.string.account_center_removeBindingSuccess)
            loadOauthBindings()
        }

        // 监听第三方解绑请求状态
        accountSafetyViewModel.unbindLiveData.observe(this) { state -> handleThirdUnbindState(this, state) }
    }

    override fun initData() {
        // 数据初始化
        userInfo?.let { refreshUserData(it) }
        // The cached user is drawn first, then every non-null update from the user manager redraws
        // the primary and password rows. A null update leaves the screen as it is.
        AppHolder.userManager.liveData.observe(this) { user ->
            if (user != null) {
                refreshUserData(user)
            }
        }
        // 加载第三方绑定信息
        loadOauthBindings()
    }

    /**
     * 加载第三方绑定信息
     */
    private fun loadOauthBindings() {
        val userInfo = userInfo ?: return
        val userId = userInfo.userId ?: return
        val token = userInfo.apiToken ?: return
        // The result arrives on bindingInfoLiveData and is drawn by refreshBindingData. No request
        // is made without a user id and token.
        accountSafetyViewModel.getBindStatus(userId, token)
    }

    /**
     * 处理一键绑定请求状态
     *
     * @param state 请求状态
     */
    private fun handleOneKeyBindState(state: State?) {
        when (state) {
            is State.Loading -> {
                // 显示加载中
                showLoadingDialog("", false)
            }

            is State.Error -> {
                hideLoadingDialog()
                // 错误信息并更新UI状态
                when (state.status) {
                    // Error 11020 on mainland with host binding enabled pauses LoadingHelper
                    // rather than finishing it, and opens AccountHostBindActivity with
                    // hostBindText and an empty solution URL. Otherwise LoadingHelper is finished,
                    // and a dialog says the phone or email is bound to another user; its confirm
                    // only shows a bind-failed toast.
                    11020 -> {
                        if (isMainland && AccountConstants.isHostBindEnabled()) {
                            LoadingHelper.pause()
                            val displayText = AccountConstants.hostBindText
                            val intent = Intent(this, AccountHostBindActivity::class.java)
                            intent.putExtra("EXTRA_SOLUTION_URL", "")
                            intent.putExtra("EXTRA_DISPLAY_TEXT", displayText)
                            startActivity(intent)
                        } else {
                            // 手机号/邮箱已被其他账号绑定
                            LoadingHelper.finish()
                            val title = if (isMainland) {
                                getString(R.string.account_center_alreadyPhoneBoundAnotherUser)
                            } else {
                                getString(R.string.account_center_alreadyEmailBoundAnotherUser)
                            }
                            ConfirmDialog.defaultTitle = ""
                            ConfirmDialog.defaultSubtitle = ""
                            ConfirmDialog.defaultContent = ""
                            ConfirmDialog.defaultConfirmText = ""

                            val dialog = ConfirmDialog()
                            dialog.setContent(title)
                            ConfirmDialog.defaultContent = title
                            dialog.onConfirm = {
                                ToastUtil.showSafe(this, R.string.account_bind_fail)
                            }
                            dialog.show(supportFragmentManager, "")
                        }
                    }

                    else -> {
                        // Any other error code finishes LoadingHelper, then shows the generic
                        // binder error dialog for this state.
                        LoadingHelper.finish()
                        ErrorDialogHelper.showError(this, state, ErrorDialogHelper.ErrorType.BINDER)
                    }
                }
            }

            else -> {
                // 其他状态：隐藏加载
                hideLoadingDialog()
            }
        }
    }

    private fun onCnThirdBindFail(type: String, target: String) {
        // Google, Facebook and unknown providers share the registered-error text; the other three
        // have their own already-bound strings. The bindErrorLiveData observer passes "" as
        // target, which makes bindFailed true.
        val hint = when (type) {
            "google" -> getString(R.string.account_error_has_registered)
            "wechat" -> getString(R.string.account_binding_aReadyWechat)
            "qq" -> getString(R.string.account_binding_aReadyQQ)
            "dingtalk" -> getString(R.string.account_binding_aReadyDingTalk)
            "facebook" -> getString(R.string.account_error_has_registered)
            else -> getString(R.string.account_error_has_registered)
        }
        // The two BindResultDialog defaults are reset first, then bindFailed and the content text
        // are mirrored into them as well as set on the instance.
        BindResultDialog.bindFailedDefault = false
        BindResultDialog.contentDefault = ""
        val dialog = BindResultDialog()
        val bindFailed = target.isEmpty()
        dialog.bindFailed = bindFailed
        BindResultDialog.bindFailedDefault = bindFailed
        dialog.contentText = hint
        BindResultDialog.contentDefault = hint
        // 点击知道了
        dialog.onConfirm = {
            ToastUtil.showSafe(this, R.string.account_bind_fail)
        }
        // 点击如何绑定（跳转绑定说明页）
        dialog.onCancel = {
            val title = getString(R.string.account_binding_howBind)
            PolicyTextHelper.openWebPage(
                this,
                title,
                target,
                java.util.Locale.getDefault().language
            )
        }
        dialog.show(supportFragmentManager, "")
    }

    private fun onThirdBindFail(type: String) {
        var hint = ""
        // Every listed provider resolves through getHasBoundHint. An unknown provider leaves hint
        // empty, and the dialog is still shown with empty content and the same failure toast on
        // confirm.
        when (type) {
            "wechat" -> {
                hint = getHasBoundHint(R.string.account_center_thirdAccount_wechat)
            }

            "qq" -> {
                hint = getHasBoundHint(R.string.account_center_thirdAccount_qq)
            }

            "dingtalk" -> {
                hint = getHasBoundHint(R.string.account_center_thirdAccount_dingtalk)
            }

            "google" -> {
                hint = getHasBoundHint(R.string.account_center_thirdAccount_google)
            }

            "facebook" -> {
                hint = getHasBoundHint(R.string.account_center_thirdAccount_facebook)
            }

            "twitter" -> {
                hint = getHasBoundHint(R.string.account_center_thirdAccount_twitter)
            }

            else -> {
                // do nothing
            }
        }
        ConfirmDialog.defaultTitle = ""
        ConfirmDialog.defaultSubtitle = ""
        ConfirmDialog.defaultContent = ""
        ConfirmDialog.defaultConfirmText = ""
        val dialog = ConfirmDialog()
        dialog.setContent(hint)
        // 点击知道了
        dialog.onConfirm = {
            ToastUtil.showSafe(this, R.string.account_bind_fail)
        }
        dialog.show(supportFragmentManager, "")

    }

    private fun onThirdUnbindFail() {
        // Shown for unbind error 11051 with the fixed remove-binding failure text. Its confirm
        // handler is empty.
        ConfirmDialog.defaultTitle = ""
        ConfirmDialog.defaultSubtitle = ""
        ConfirmDialog.defaultContent = ""
        ConfirmDialog.defaultConfirmText = ""
        val dialog = ConfirmDialog()
        val hint = getString(R.string.account_center_removeBindFail)
        dialog.setContent(hint)
        ConfirmDialog.defaultContent = hint
        // 点击知道了
        dialog.onConfirm = {}
        dialog.show(supportFragmentManager, "")
    }

    companion object {
        /** The third-party unbind request's state (the center's unbind observer; app.vip.VipGoodsBinder's other type). */
        @JvmStatic
        fun handleThirdUnbindState(activity: AccountCenterActivity, state: State?) = with(activity) {
            // with(activity) lets this static function call the activity's loading-dialog methods
            // and its private onThirdUnbindFail. Status 11051 gets the fixed failure dialog, and
            // other errors get the generic dialog without an error type. States besides Loading
            // and Error hide loading.
            when (state) {
                is State.Loading -> {
                    // 显示加载中
                    showLoadingDialog("", false)
                }

                is State.Error -> {
                    hideLoadingDialog()
                    // 解绑错误
                    if (state.status == 11051) {
                        onThirdUnbindFail()
                    } else {
                        ErrorDialogHelper.showError(this, state)
                    }
                }

                else -> hideLoadingDialog()
            }
        }
    }

    override fun onWindowInsetsApplied(insets: Insets) {
        // Applies all four inset sides as padding on the content container. The safe call skips
        // this when the binding has no such view.
        viewBinding.llContentContainer?.updatePadding(
            left = insets.left,
            top = insets.top,
            right = insets.right,
            bottom = insets.bottom
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is handed to AuthResultDispatcher, whatever its request code. The super
        // call must remain, since ComponentActivity dispatches results for registered launchers
        // such as safetyVerifyLauncher from there.
        AuthResultDispatcher.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        super.onActivityResult(requestCode, resultCode, data)
    }
}
