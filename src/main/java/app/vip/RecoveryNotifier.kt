/*
 * Runnable switched by type: type 0 shows the recovered toast on the free-trial screen unless that
 * screen is destroyed; any other type calls execute on an installation handler. The target must
 * match the type, or the cast throws.
 */
package app.vip

import app.installation.InstallationHandler
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.FreeTrialActivity
import imageutil.ToastUtils

class RecoveryNotifier(private val type: Int, private val target: Any) : Runnable {
    override fun run() {
        when (type) {
            0 -> with(target as FreeTrialActivity) {
                if (!isDestroyed) {
                    ToastUtils.showToastWithBackground(
                        applicationContext, getString(R.string.key_recoveried)
                    )
                }
            }
            else -> (target as InstallationHandler).execute()
        }
    }
}
