/*
 * Shows a toast saying the chosen share target app is not installed, inserting that app's name
 * into the message; it runs as a no-argument callback.
 */
package cutout.save

import androidx.fragment.app.FragmentActivity
import com.melvovan.drararix.lib.base.R
import imageutil.ShareChannel
import imageutil.ToastUtils

class ShareFallbackMessage(
    private val activity: FragmentActivity,
    private val fragment: SaveImageSheet,
    private val channel: ShareChannel,
) : Function0<Unit> {
    override fun invoke() {
        // The match is on enum ordinal, so reordering ShareChannel changes which name appears;
        // unmatched channels insert an empty name.
        val channelName = when (channel.ordinal) {
            4 -> fragment.getString(R.string.key_share_whatsapp)
            3 -> fragment.getString(R.string.key_share_instagram)
            1 -> fragment.getString(R.string.key_share_wechat)
            7 -> fragment.getString(R.string.key_share_douyin)
            6 -> fragment.getString(R.string.key_share_xiaohongshu)
            8 -> fragment.getString(R.string.key_share_x)
            else -> ""
        }
        val message = fragment.getString(R.string.key_share_app_not_installed).format(channelName)
        ToastUtils.showToastWithBackground(activity.applicationContext, message)
    }
}
