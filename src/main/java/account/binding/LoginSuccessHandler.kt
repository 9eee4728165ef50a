/*
 * Decides, after a login dismiss event, whether the user must bind a phone number before the login
 * is reported as successful. A status-3 account with no phone, from qq, dingding or wechat or with
 * forceBind set, goes into binding. In that case observers are first registered on LiveEventBus
 * channels and, on the one-key path, on OneKeyBindViewModel LiveData, all tied to the activity's
 * lifecycle. Either AccountBinderActivity or the one-key bind flow is then started, and onFinish
 * is left to those observers. All other paths call LoginEvents.onLoginSuccess and onFinish, or end
 * with onFinish alone after a caught exception.
 */
package account.binding

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.account.OneKeyBindViewModel
import accountconfig.CaptchaConfig
import app.event.AppEvent
import app.login.LoginEvents
import app.privacy.PrivacyManager
import app.user.api.CaptchaApi
import com.pelnemex.common.event.LiveEventBus
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import user.model.BaseUserInfo

/**
 * 处理登录成功后的逻辑。
 *
 * 检查用户状态、oauthId、手机号等，决定是否需要绑定手机号或直接登录。
 */
fun handleLoginSuccess(
    activity: FragmentActivity?,
    loginSuccessEvent: AppEvent.DismissEvent,
    bindDirectly: Boolean = false,
    forceBind: Boolean = false,
    onFinish: () -> Unit
) {
    val userInfo = loginSuccessEvent.account

    // 检查Activity状态
    if (activity == null || activity.isFinishing) {
        // onFinish still runs so the caller is not left waiting, but no login-success event is
        // sent.
        onFinish()
        return
    }

    val appId = CaptchaConfig.appId
    // When this flag is false, every check is skipped and the login is reported as successful
    // directly.
    val enableOneKey = PrivacyManager.instance.enableUpdate
    if (enableOneKey) {
        try {
            val phone = userInfo.telephone
            val userId = userInfo.userId ?: ""
            val token = userInfo.apiToken ?: ""
            val oauthId = userInfo.oauthId ?: ""

            // status为3时要求oauthId不为空
            if (userInfo.status == 3) {
                // Caught below, where the trace is printed and onFinish runs without reporting
                // login success.
                if (oauthId.isEmpty()) throw Exception("oauthId isNullOrEmpty!")

                // A status-3 account that already has a phone skips binding and goes straight to
                // the success call below.
                if (phone.isNullOrEmpty()) {
                    // qq、钉钉、微信登录或强制绑定时需要绑定手机号
                    val provider = loginSuccessEvent.method
                    val isQQ = provider == "qq"
                    val isDingDing =
                        provider == "dingding"
                    val isWechat = provider == "wechat"
                    // Any other provider with forceBind false also skips binding and reaches the
                    // success call below.
                    if (isQQ || isDingDing || isWechat || forceBind) {
                        // Both channels are observed before a bind screen is launched, so the
                        // result events have a receiver when they arrive.
                        LiveEventBus
                            .get().with("account_new_binding_phone", BaseUserInfo::class.java).myObserve(
                            activity,
                            BindResultObserver(loginSuccessEvent, onFinish))
                        LiveEventBus
                            .get().with("account_confirm_login").myObserve(
                            activity, ObserverAction(loginSuccessEvent, onFinish))
                        // 已经同意
                        val hasAgree = enableOneKey && oauthId.isNotEmpty()
                        if (bindDirectly) {
                            // For the same reason, oauthId is non-empty here and the scene
                            // resolves to SCENE_FORCE_BIND.
                            val scene = if (oauthId.isNotEmpty()) {
                                CaptchaApi.CaptchaScene.SCENE_FORCE_BIND
                            } else {
                                CaptchaApi.CaptchaScene.SCENE_BIND
                            }
                            // 进入手机号绑定界面
                            AccountBinderActivity.Companion.start(
                                context = activity,
                                oauthId = oauthId,
                                userId = userId,
                                token = token,
                                scene = scene,
                                force = hasAgree,
                                fromLogin = true
                            )
                        } else {
                            // The view model is scoped to the activity; the same Lazy is passed to
                            // BindPhoneAction, so the observers and the request use one instance.
                            val bindViewModel = activity.viewModels<OneKeyBindViewModel>()
                            // 监听用户信息回调
                            bindViewModel.value.userLiveData.observe(activity, BindResultHandler(activity, loginSuccessEvent, onFinish))
                            // BindResultHandler receives user info on success, and
                            // BindErrorHandler ends the flow on failure.
                            bindViewModel.value.bindState.observe(activity, BindErrorHandler(activity, onFinish))

                            AccountFlowHelper.startOneKeyBind(
                                activity = activity,
                                bindToken = oauthId,
                                bindAccount = userId,
                                bindExtra = token,
                                isSilent = hasAgree,
                                skipBindConfirm = true,
                                exceptedCallback = BindPhoneAction(oauthId, userId, token, bindViewModel)
                            )
                        }
                        // Returns without calling onFinish; completion is left to the registered
                        // observers and handlers.
                        return
                    }
                }
                LoginEvents.onLoginSuccess(loginSuccessEvent)
                onFinish()
                return
            }

            // 校验userId与token
            if (userId.isEmpty() || token.isEmpty()) {
                throw Exception("user id or token isNullOrEmpty!")
            } else {
                // 登录成功
                LoginEvents.onLoginSuccess(loginSuccessEvent)
                onFinish()
            }
        } catch (e: Exception) {
            // Any exception in the block ends here: the trace is printed and onFinish is called,
            // but onLoginSuccess is not.
            e.printStackTrace()
            onFinish()
        }
    } else {
        LoginEvents.onLoginSuccess(loginSuccessEvent)
        onFinish()
    }
}
