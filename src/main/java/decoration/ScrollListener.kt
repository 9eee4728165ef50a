package decoration

import android.graphics.drawable.GradientDrawable

// What ScrollableMenuDecoration reports while the home list scrolls under the top bar.
interface ScrollListener {
    fun createDefaultCornerDrawable(): GradientDrawable
    fun onStickyHeaderVisible(visible: Boolean)
    fun onScrollProgress(progress: Float)
}
