/*
 * Shows the recovered toast on the VIP screen, but skips it once the activity is destroyed.
 */
package app.vip

import imageutil.ToastUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.NewVipActivity

class RecoveredNotifyTask(private val activity: NewVipActivity) : Runnable {

    override fun run() {
        if (activity.isDestroyed) return
        ToastUtils.showToastWithBackground(
            activity.applicationContext, activity.getString(R.string.key_recoveried)
        )
    }
}
