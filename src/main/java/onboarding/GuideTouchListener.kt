/*
 * Keeps one gesture's state in GuideActivity's lastOffset and hasDragged. Down stores x and clears
 * the flag, move may set the flag, and up acts on it.
 */
package onboarding

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.melvovan.drararix.module.main.ui.splash.GuideActivity

/** A swipe to the left on the last guide page leaves the guide as Skip does. */
class GuideTouchListener(private val activity: GuideActivity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val pager = activity.binding.viewPager
        val last = (pager.adapter?.itemCount ?: 0) - 1
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { activity.lastOffset = event.x; activity.hasDragged = false }
            // Sets the flag only on the last page after a leftward move past touch slop. For
            // example, down at 600, a move to 570 and a slop of 24 give 30 > 24.
            MotionEvent.ACTION_MOVE -> if (pager.currentItem == last &&
                activity.lastOffset - event.x > ViewConfiguration.get(v.context).scaledTouchSlop) activity.hasDragged = true
            MotionEvent.ACTION_UP -> if (activity.hasDragged) SkipClickListener(activity, 0).onClick(v)
        }
        // Returning false lets the pager still handle every event.
        return false
    }
}
