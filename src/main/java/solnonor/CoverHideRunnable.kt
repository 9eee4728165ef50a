/*
 * Hides the faded cover image and restores alpha 1 for its next showing; does nothing after view
 * destruction.
 */
package solnonor

import app.providers.setVisibleOnMainThread

class CoverHideRunnable (private val fragment: SolnoNorFragment) :Runnable{
    override fun run() {
        if (fragment.viewDestroyed) return
        fragment.binding.coverImage.setVisibleOnMainThread(false)
        fragment.binding.coverImage.alpha = 1f
    }
}
