/*
 * Shared single-argument callback in which kind selects both the target type and the argument
 * type. Kind 0 passes a CacheInfo to CacheInfoCallback for a CutoutActivity. Kind 1 submits a
 * login task for an AccountBindingViewModel, and any other kind updates a TorteTroPromptDialog's
 * model type. A target or argument that does not match its kind throws ClassCastException.
 */
package app.cutout.callbacks

import ai.edit.prompt.TorteTroPromptDialog
import android.app.Application
import app.account.AccountBindingViewModel
import app.bitmap2.CacheInfo
import app.login.LoginEvents
import app.privacy.PrivacyManager
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import user.model.BaseUserInfo

/**
 * 合并的 Lambda：统一处理 CacheInfo 结果 / 登录成功 / 模型类型切换 的回调
 *
 * 分发逻辑：
 *   kind=0 → target 是 CutoutActivity，传入 CacheInfo 结果
 *   kind=1 → target 是 AccountBindingViewModel，提交登录任务
 *   其他   → target 是 TorteTroPromptDialog，处理模型类型切换
 */
class CutoutMultiDispatchLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // CutoutActivity：用 CacheInfo 更新修复后的图像
                CacheInfoCallback(target as CutoutActivity).invoke(p1 as CacheInfo)
            }

            1 -> {
                // AccountBindingViewModel：登录成功后提交登录任务
                val viewModel = target as AccountBindingViewModel
                // A null user info passes this cast, but the !! below then throws
                // NullPointerException.
                val userInfo = p1 as BaseUserInfo?
                PrivacyManager.instance
                // The login is submitted with the view model's application, the fixed tag
                // "AccountRegisterViewModel" and the view model's loginType.
                LoginEvents.submitLoginTask(
                    viewModel.getApplication<Application>(),
                    userInfo!!,
                    "AccountRegisterViewModel",
                    viewModel.loginType
                )
            }

            else -> {
                // TorteTroPromptDialog 的模型类型切换回调
                val dialog = target as TorteTroPromptDialog
                // The type may be null. It is stored on the dialog and passed to adapterHolder if
                // that is set, and then updateOptions refreshes the options.
                val typeValue = p1 as Int?
                dialog.modelType = typeValue
                dialog.adapterHolder?.invoke(typeValue)
                dialog.updateOptions()
            }
        }
    }
}
