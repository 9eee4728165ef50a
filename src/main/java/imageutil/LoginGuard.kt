/*
 * Gates an action behind distribution region, login state and a premium check, running exactly one
 * callback or none.
 */
package imageutil

import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.login.export.provider.LoginService
import router.ServiceLocator
import app.user.UserManager

/**
 * 登录拦截守卫
 */
object LoginGuard {

    /**
     * 非大陆版本直接执行 [onContinued]；已登录时 [isPremium] 为真则执行 [onContinued]，否则执行 [tipsBlock]；
     * 未登录时启动登录页并执行 [toLogin]。
     */
    fun checkLoginThen(
        activity: android.app.Activity?,
        onContinued: () -> Any,
        isPremium: () -> Boolean,
        tipsBlock: () -> Unit = {},
        toLogin: () -> Unit = {},
    ) {
        // A null activity ends the call with no callback at all.
        if (activity == null) return
        if (!AppConfig.distribution().isMainland) {
            onContinued()
            return
        }
        if (UserManager.getInstance().isLogin()) {
            if (isPremium()) {
                onContinued()
            } else {
                tipsBlock()
            }
        } else {
            // The cast throws unless the activity is a FragmentActivity. If no LoginService is
            // found, no login page opens, yet toLogin still runs.
            ServiceLocator.get(LoginService::class.java)?.openLogin(activity as androidx.fragment.app.FragmentActivity)
            toLogin()
        }
    }
}
