/*
 * Chooses by action code. 0 forwards to PreviewRefinedLayerCallback, 1 runs ReplaceImageCallback
 * on a BrabeToInputSheet, and any other code sends a user-info click to AccountCenterActivity. The
 * target must match the type each branch casts to.
 */
package app.cutout.callbacks

import brabeto.BrabeToInputSheet
import brabeto.ReplaceImageCallback
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import user.model.BaseUserInfo

/** Callback that dispatches to one of several captured actions. */
class CutoutPreviewMultiCallback(
    val target: Any,
    val action: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? = when (action) {
        // The preview branch: app.cutout.callbacks.PreviewRefinedLayerCallback.
        0 -> PreviewRefinedLayerCallback(target as CutoutPreviewActivity).invoke(param)

        1 -> {
            // The param must be an Int. The callback's own result is dropped and Unit is returned.
            ReplaceImageCallback(target as BrabeToInputSheet).invoke(param as Int)
            Unit
        }

        else -> {
            val self = target as AccountCenterActivity
            AccountCenterActivity.wechatClickCallback(self, param as BaseUserInfo)
        }
    }
}
