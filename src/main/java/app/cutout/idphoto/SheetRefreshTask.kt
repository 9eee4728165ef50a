/*
 * Delayed from BeautyFragment.initView: it re-lays out the smoothing sheet and sets its progress
 * to 0, unless the view is gone.
 */
package app.cutout.idphoto

class SheetRefreshTask(private val owner: BeautyFragment) : Runnable {

    override fun run() {
        val fragment = owner
        if (fragment.viewDestroyed) {
            return
        }
        fragment.binding.beautyDermaSheet.requestLayout()
        fragment.binding.beautyDermaSheet.progress = 0f
    }
}
