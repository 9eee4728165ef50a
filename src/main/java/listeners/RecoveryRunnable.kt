package listeners

import android.app.Activity
import com.melvovan.drararix.lib.base.R
import imageutil.ToastUtils

/** Posted 2 s after the restore toast (type 1: VipActivity); tells that purchases were restored while the screen lives. */
class RecoveryRunnable(private val activity: Activity, private val type: Int) : Runnable {
    override fun run() {
        if (activity.isDestroyed) return
        ToastUtils.showToastWithBackground(activity.applicationContext, activity.getString(R.string.key_recoveried))
    }
}
