/*
 * Copies system-bar and display-cutout insets into a BaseFragment's inset fields without consuming
 * them.
 */
package app.base.ui

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class FragmentInsetsListener(
    private val fragment: BaseFragment<*>,
    private val view: View
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.systemBars()
        )

        // 仅记录首次获取到的非零内边距
        if (fragment.insetLeft == 0) {
            // Each side is written only while it is still 0. For example, if bottom is first 0 and
            // later 48, then 48 is kept, and a later 0 leaves it at 48.
            fragment.insetLeft = systemInsets.left
        }

        if (fragment.insetTop == 0) {
            fragment.insetTop = systemInsets.top
        }

        if (fragment.insetRight == 0) {
            fragment.insetRight = systemInsets.right
        }

        if (fragment.insetBottom == 0) {
            fragment.insetBottom = systemInsets.bottom
        }

        // Returned unchanged, so child views still receive the insets.
        return insets
    }
}
