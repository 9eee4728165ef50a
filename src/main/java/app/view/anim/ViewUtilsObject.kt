/*
 * Every helper except setCornerRadius accepts a null view and then does nothing; @JvmStatic makes
 * each a static method for Java callers.
 */
package app.view.anim

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager

/**
 * View helpers called as ViewUtils.x(view, ...) that ViewUtils.kt's extensions lack: visibility, enabled state, showing
 * the keyboard, corners.
 */
object ViewUtils {
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * These three are aliases of setVisible, where false means GONE, so the view gives up its
     * layout space.
     */
    @JvmStatic fun visibleOrGone(view: View?, visible: Boolean) = setVisible(view, visible)
    @JvmStatic fun showLoading(view: View?, show: Boolean) = setVisible(view, show)
    @JvmStatic fun setBlurVisible(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setGroupEnabled(group: ViewGroup?, enabled: Boolean) {
        group ?: return
        group.isEnabled = enabled
        // Only direct children change; views inside nested groups keep their enabled state.
        for (i in 0 until group.childCount) group.getChildAt(i).isEnabled = enabled
    }

    @JvmStatic
    fun setEnabledAlpha(view: View?, enabled: Boolean) {
        view ?: return
        view.isEnabled = enabled
        // A disabled view is drawn at half opacity, so its state can be seen.
        view.alpha = if (enabled) 1f else 0.5f
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        // The view takes focus first, since showSoftInput serves the focused view.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun refresh(view: View?) {
        // requestLayout remeasures and invalidate redraws, so both size and content changes show.
        view?.requestLayout()
        view?.invalidate()
    }

    @JvmStatic
    fun setCornerRadius(view: View, radius: Float) {
        view.outlineProvider = object : ViewOutlineProvider() {
            // Width and height are read on each outline call, so the rounded rect follows later
            // size changes.
            override fun getOutline(v: View, outline: Outline) = outline.setRoundRect(0, 0, v.width, v.height, radius)
        }
        // Without clipToOutline the outline shapes only the shadow, and content would still draw
        // past the corners.
        view.clipToOutline = true
    }
}
