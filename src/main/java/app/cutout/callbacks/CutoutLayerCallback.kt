/*
 * Dispatches one callback on a type code: type 0 selects the given layer in the cutout activity
 * and refreshes its layer menu, any other type hands the user info to the account center.
 */
package app.cutout.callbacks

import androidx.appcompat.app.AppCompatActivity
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import user.UserInfo

class CutoutLayerCallback(val activity: AppCompatActivity, val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // Casts are unchecked, so the activity and argument must match the type or a
                // ClassCastException is thrown.
                with(activity as CutoutActivity) {
                    binding.transformView.selectLayer(p1 as CutoutLayer)
                    layerMenuWindow?.refresh()
                }
                return Unit
            }

            else -> {
                return AccountCenterActivity.onWechatUserInfo(activity as AccountCenterActivity, p1 as UserInfo)
            }

        }
    }

}
