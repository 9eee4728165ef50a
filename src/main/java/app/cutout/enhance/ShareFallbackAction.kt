/*
 * Runs when the chosen share target's app is not installed and shows a toast. The toast text is a
 * format string filled with that target's display name. Both strings come from the sheet fragment,
 * and the toast is shown with the application context.
 */
package app.cutout.enhance

import androidx.fragment.app.FragmentActivity
import app.bitmap3.ShareTarget
import app.bitmap3.ToastHelper
import com.melvovan.drararix.lib.base.R

class ShareFallbackAction(private val activity: FragmentActivity,
    private val fragment: SaveImageSheet,
    private val target: ShareTarget
) : Function0<Unit> {

    override fun invoke() {
        val context = activity.applicationContext
        ToastHelper.showSimpleToast(context, fragment.getString(R.string.key_share_app_not_installed).let {
            // Any target not listed below gets an empty name in the message.
            val appName = when (target) {
                ShareTarget.WECHAT -> fragment.getString(R.string.key_share_wechat)
                ShareTarget.WHATSAPP -> fragment.getString(R.string.key_share_whatsapp)
                ShareTarget.DOUYIN -> fragment.getString(R.string.key_share_douyin)
                ShareTarget.INSTAGRAM -> fragment.getString(R.string.key_share_instagram)
                ShareTarget.XIAOHONGSHU -> fragment.getString(R.string.key_share_xiaohongshu)
                ShareTarget.X -> fragment.getString(R.string.key_share_x)
                else -> ""
            }
            String.format(it, appName)
        })
    }
}
