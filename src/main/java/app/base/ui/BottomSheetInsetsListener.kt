/*
 * Window-insets listener for a bottom sheet's root view. It first reports the raw insets to the
 * fragment, then stores the system-bar and cutout insets per side and applies them as padding to
 * rootView.
 */
package app.base.ui

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

internal class BottomSheetInsetsListener(
    private val fragment: BaseBottomSheetDialogFragment<*>,
    private val rootView: View
) :
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Called before the stored values are checked, so the fragment sees every raw change,
        // including IME insets, even after the padding values are fixed.
        fragment.onWindowInsetsChanged(insets)

        // 获取系统窗口内边距
        val systemBarsInsets = insets.getInsets(
            WindowInsetsCompat.Type.displayCutout()
                .or(WindowInsetsCompat.Type.systemBars())
        )

        // Each value sticks once non-zero.
        if (fragment.insetLeft == 0) {
            fragment.insetLeft = systemBarsInsets.left
        }

        if (fragment.insetTop == 0) {
            fragment.insetTop = systemBarsInsets.top
        }

        if (fragment.insetRight == 0) {
            fragment.insetRight = systemBarsInsets.right
        }

        if (fragment.insetBottom == 0) {
            fragment.insetBottom = systemBarsInsets.bottom
        }

        // 派发系统窗口内边距
        val windowInsets = Insets.of(
            fragment.insetLeft,
            fragment.insetTop,
            fragment.insetRight,
            fragment.insetBottom
        )
        fragment.applyInsetsPadding(rootView, windowInsets)

        // Returned unconsumed, so child views still receive the insets.
        return insets
    }
}
