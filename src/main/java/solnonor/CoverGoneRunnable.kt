package solnonor

import android.view.View

/** Hides the guide page's cover once the video shows (posted from onResume). */
class CoverGoneRunnable(private val fragment: SolnoNorFragment) : Runnable {
    override fun run() {
        // A destroyed view is skipped, so a late run never touches its binding. The cover
        // is hidden only while it is still visible.
        if (!fragment.viewDestroyed && fragment.binding.coverImage.visibility == View.VISIBLE) {
            fragment.binding.coverImage.visibility = View.GONE
        }
    }
}
