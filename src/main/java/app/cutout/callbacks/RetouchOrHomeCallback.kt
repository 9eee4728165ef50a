package app.cutout.callbacks

import imageutil.ToastUtils

/**
 * Two-path callback:
 *  - Mode 0: error handler that stops CutoutActivity's image-retouch loading
 *      indicator and shows a toast
 *  - Any other mode: tab-reposition routine that moves
 *      the sticky header's ViewPager to a target index without firing the page
 *      change observer.
 */
class RetouchOrHomeCallback(private val target: Any, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        // mode decides the cast of both target and arg. A mismatch throws ClassCastException.
        when (mode) {
            0 -> {
                val act = target as com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
                val errorMsg = arg as String?
                act.imageRetouchLayout?.apply {
                    isAiProcessing = false
                    binding.fixImageView.setLoading(false)
                }
                // A null message becomes an empty string, and the toast is still shown.
                ToastUtils.showDraraRixToast(act, errorMsg ?: "")
            }
            else -> {
                val frag = target as home.HomeFragment
                val index = arg as Int
                val callback = frag.pageChangeListener
                // The callback is detached around setCurrentItem so this jump is not reported as a
                // page change. Passing false makes the move instant.
                frag.binding!!.realStickyHeader.viewPager.unregisterOnPageChangeCallback(callback)
                frag.binding!!.realStickyHeader.viewPager.setCurrentItem(index, false)
                frag.binding!!.realStickyHeader.viewPager.registerOnPageChangeCallback(callback)
            }
        }
    }
}
