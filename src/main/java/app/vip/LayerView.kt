/*
 * Reacts to the keyboard's insets animation on StudentBeanCouponActivity by resizing gapView below
 * the content. onPrepare decides whether to grow the gap, and onProgress grows it with the
 * keyboard height while recording that height in selectedIndex. onEnd either requests layout and
 * schedules a delayed task when the keyboard is open, or restores gapHeight and posts a scroll
 * runnable when it has closed.
 */
package app.vip

import androidx.core.app.a_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

/**
 * DISPATCH_MODE_STOP keeps this insets animation from being dispatched on to child views.
 */
class LayerView(private val activity: StudentBeanCouponActivity) : WindowInsetsAnimationCompat.Callback(
    WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
) {
    /**
     * Set in onPrepare and read on every onProgress frame of the same animation.
     */
    var pending = false

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        super.onEnd(animation)
        val rootWindowInsets = ViewCompat.getRootWindowInsets(activity.binding.scrollView)
        // Keyboard height at the end of the animation, or 0 when the root insets are not
        // available.
        val bottom = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        if (bottom > 0) {
            activity.binding.contentLayout.requestLayout()
            activity.binding.scrollView.requestLayout()
            // Runs a_2(activity, 1) 50 ms after the layout requests above.
            activity.binding.scrollView.postDelayed(
                a_2(activity, 1),
                /*delayMillis = */50L
            )
        } else {
            // The scroll position is read before the gap shrinks back to gapHeight, so the
            // runnable receives the position the keyboard left.
            val scrollY = activity.binding.scrollView.scrollY
            val gapView = activity.binding.gapView
            val lp = gapView.layoutParams
            lp.height = activity.gapHeight
            gapView.layoutParams = lp
            activity.binding.contentLayout.post(
                ScrollToCouponRunnable(
                    sy = scrollY,
                    activity = activity
                )
            )
        }
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        super.onPrepare(animation)
        val rootWindowInsets = ViewCompat.getRootWindowInsets(activity.binding.scrollView)
        val curHeight = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
        // selectedIndex holds the last keyboard height recorded by onProgress. For example, a last
        // height of 0 gives true, current 0 with last 800 gives true, and current 800 with last
        // 800 gives false.
        pending = curHeight < activity.selectedIndex || activity.selectedIndex == 0
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        if (pending && imeBottom > 0) {
            // The gap never drops below gapHeight: with imeBottom 300 and gapHeight 400 the height
            // is 400.
            val targetHeight = imeBottom.coerceAtLeast(activity.gapHeight)
            val gapView = activity.binding.gapView
            val layoutParams = gapView.layoutParams
            layoutParams.height = targetHeight
            gapView.layoutParams = layoutParams
        }
        // Recorded on every frame, including frames where pending is false and frames where the
        // height is 0.
        activity.selectedIndex = imeBottom
        return insets
    }
}
