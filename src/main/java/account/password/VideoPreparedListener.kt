/*
 * Once the guide video is prepared, starts playback in the sheet's video view and hides its
 * loading indicator.
 */
package account.password

import android.media.MediaPlayer
import android.view.View

class VideoPreparedListener(private val sheet: FunctionGuideBottomSheet) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer?) {
        sheet.binding!!.videoView.start()
        sheet.binding!!.loadingView.visibility = View.GONE
    }
}
