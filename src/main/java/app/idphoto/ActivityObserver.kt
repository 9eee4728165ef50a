/*
 * Observer whose kind chooses how it reacts. Kind 0 treats the activity as IDPhotoSizeActivity,
 * ignores the value and handles the not-logged-in state. Any other kind passes the value as a
 * Throwable to the purchase activity's error handler.
 */
package app.idphoto

import androidx.lifecycle.Observer
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity

class ActivityObserver(val activity: BaseActivity<*, *>, val kind: Int) : Observer<Any> {
    override fun onChanged(v: Any) {
        when (kind) {
            0 -> {
                val that = activity as IDPhotoSizeActivity
                // The call is posted on the root view to run after a 100 ms delay.
                that.binding.root.postDelayed({
                    that.handleNotLoginState()
                }, 100)
            }
            else -> {
                activity as BasePurchaseActivity<*, *>
                // These casts throw ClassCastException if the activity or the value has another
                // type.
                v as Throwable
                activity.handlePurchaseError(v)
            }
        }
    }
}
