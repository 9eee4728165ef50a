/*
 * A Runnable with two jobs chosen by type. Type 0 places a guide dialog's close button below its
 * content, and every other value shows a recovery toast for a free-trial activity. Each branch
 * first checks that its dialog view or activity has not been destroyed and does nothing if it has.
 */
package app.ui.repair

import android.content.res.Resources
import android.view.ViewGroup
import imageutil.ToastUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.FreeTrialActivity

class RepairGuideRunnable(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val dialog = target as NorneRenGuideDialog
                if (!dialog.viewDestroyed) {
                    // Place the close button 16dp below the bottom of the content
                    val bottom = dialog.binding!!.rootLayout.bottom
                    val spacing = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                    // At density 2.5, 16*2.5+0.5 = 40.5 truncates to a 40px spacing, so a content
                    // bottom of 900 gives a topMargin of 940.
                    val top = spacing + bottom
                    val params = dialog.binding!!.closeIv.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = top
                    // Setting layoutParams again requests a new layout, so the changed margin
                    // takes effect.
                    dialog.binding!!.closeIv.layoutParams = params
                }
            }
            else -> {
                val activity = target as FreeTrialActivity
                if (!activity.isDestroyed) {
                    val context = activity.applicationContext
                    val message = activity.getString(R.string.key_recoveried)
                    ToastUtils.showToastWithBackground(context, message)
                }
            }
        }
    }
}
