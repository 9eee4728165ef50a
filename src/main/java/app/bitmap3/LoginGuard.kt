/*
 * Gates an action on login only for the mainland distribution, choosing among the caller's
 * callbacks; other distributions run the action at once.
 */
package app.bitmap3

import router.ServiceLocator
import android.app.Activity
import app.user.UserManager
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.login.export.provider.LoginService

object LoginGuard {

    /**
     * 登录保护：
     * - 国际版/海外版：直接放行
     * - 中国版：
     *   - 已登录且 canProceed() = true  → 执行 onAllowed
     *   - 已登录但 canProceed() = false → 执行 tipsBlock
     *   - 未登录 → 通知登录服务后执行 toLogin
     */
    fun runIfLoggedIn(
        activity: Activity?,
        onAllowed: () -> Unit,
        canProceed: () -> Boolean,
        tipsBlock: () -> Unit = {  },
        toLogin: () -> Unit = { }
    ) {
        // With no activity, none of the callbacks run, not even toLogin.
        if (activity == null) return

        //是否是国内版本，如果不是国内,直接放行
        if (!AppConfig.distribution().isMainland()) {
            onAllowed()
            return
        }

        if (UserManager.getInstance().isLoggedIn()) {
            if (canProceed()) {
                onAllowed()
            } else {
                tipsBlock()
            }
        } else {
            // If no LoginService is registered, the call is skipped but toLogin still runs.
            ServiceLocator.getService(LoginService::class.java)?.onAppForeground(activity)
            toLogin()
        }
    }
}
