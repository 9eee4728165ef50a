package extensions

import android.animation.ValueAnimator
import androidx.core.animation.addListener
import androidx.viewpager2.widget.ViewPager2

// Moves to item by a fake drag lasting duration ms, so the page slides instead of jumping.
fun ViewPager2.setCurrentItem(item: Int, duration: Long) {
    val animator = ValueAnimator.ofInt(0, width * (item - currentItem))
    var previous = 0
    animator.addUpdateListener {
        val value = it.animatedValue as Int
        fakeDragBy(-(value - previous).toFloat())
        previous = value
    }
    animator.addListener(onStart = { beginFakeDrag() }, onEnd = { endFakeDrag() })
    animator.duration = duration
    animator.start()
}
