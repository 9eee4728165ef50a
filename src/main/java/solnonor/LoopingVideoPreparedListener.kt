package solnonor

import android.media.MediaPlayer

/** Loops the guide video and starts it once it is prepared. */
class LoopingVideoPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.isLooping = true
        mp.start()
    }
}
