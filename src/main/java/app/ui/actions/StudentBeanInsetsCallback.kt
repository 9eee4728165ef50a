package app.ui.actions

import app.vip.ScrollToCouponRunnable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import kotlin.math.max

/**
 * DISPATCH_MODE_STOP keeps these insets from being dispatched on to child views. Shares bottomBarInset
 * and gapHeight with the activity.
 */
class StudentBeanInsetsCallback(private val activity: StudentBeanCouponActivity) :
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
    private var isImeShowing = false

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        super.onPrepare(animation)

        // The keyboard is opening when its height grows or there was no previous height
        isImeShowing =
            (ViewCompat.getRootWindowInsets(activity.binding.scrollView)
                ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom
                ?: 0) < activity.bottomBarInset || activity.bottomBarInset == 0
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        super.onEnd(animation)

        val imeBottom =
            ViewCompat.getRootWindowInsets(activity.binding.scrollView)
                ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom
                ?: 0

        // Keyboard still up: both views are re-laid out before the delayed action runs 50 ms
        // later.
        if (imeBottom > 0) {
            activity.binding.contentLayout.requestLayout()
            activity.binding.scrollView.requestLayout()
            activity.binding.scrollView.postDelayed({ activity.binding.scrollView.smoothScrollTo(0, activity.binding.discountLayout.top) }, 50)
        } else {
            // Read before the gap shrinks, so the listener receives the position from before the
            // layout change.
            val oldScrollY = activity.binding.scrollView.scrollY

            // Keyboard closed: restore the original gap height
            activity.binding.gapView.layoutParams = activity.binding.gapView.layoutParams.apply {
                height = activity.gapHeight
            }

            // Posted so it runs after the layout pass triggered by the new gap height.
            activity.binding.contentLayout.post(ScrollToCouponRunnable(oldScrollY, activity))
        }
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val imeBottom = imeInsets.bottom

        // The gap only grows while opening; while closing it stays until onEnd restores it.
        if (isImeShowing && imeBottom > 0) {
            // The gap is never smaller than gapHeight: with ime 300 and gapHeight 120 it is 300, with ime
            // 80 it is 120.
            val totalHeight = max(imeBottom, activity.gapHeight)
            activity.binding.gapView.layoutParams = activity.binding.gapView.layoutParams.apply {
                height = totalHeight
            }
        }

        // Updated every frame, so the next onPrepare compares against the last height seen.
        activity.bottomBarInset = imeBottom
        return insets
    }
}
