/*
 * Runs one of three unrelated reactions, chosen by `type`, on a host activity. Type 0 applies a
 * cutout layer in the editor. Type 1 forwards a VIP flag. Any other type reports an unbind result
 * to the account center. The host and the value are cast to whatever that type expects, so a
 * mismatched pair throws `ClassCastException`.
 */
package app.cutout.callbacks

import androidx.appcompat.app.AppCompatActivity
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.vip.ui.VipActivity

internal class MultiTypeCallback(private val host: AppCompatActivity, private val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val activity = host as CutoutActivity
                val layer = value as CutoutLayer
                // The loading view is updated with the layer only if it exists. The other flags
                // are cleared either way, so the editor leaves its selecting state.
                activity.hasUnsavedChanges = true
                activity.isPointConsumed = false
                activity.loadingView?.updateCutoutBitmap(layer)
                activity.isSelectingLayer = false
                return Unit
            }

            1 -> {
                val activity = host as VipActivity
                val isVip = value as Boolean
                activity.onFlagChanged(isVip)
                return Unit
            }

            else -> {
                val activity = host as AccountCenterActivity
                val success = value as Boolean
                // Only this branch returns the called method's result instead of `Unit`.
                return AccountCenterActivity.onRemoveBindSuccess(activity, success)
            }
        }
    }

}
