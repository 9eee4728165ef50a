/*
 * Records the system bar insets into ColorPickDialog's four inset fields and returns the insets
 * unchanged, so child views still receive them.
 */
package app.cutout.dialog

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class SystemBarsInsetsListener(private val colorPickDialog: ColorPickDialog) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        with(colorPickDialog) {
            // A side is written only while it is 0, so the first non-zero value sticks. For
            // example, a first top of 0 followed by 66 stores 66, and a later 80 is ignored.
            if (insetLeft == 0) {
                insetLeft = systemBarsInsets.left
            }
            if (insetTop == 0) {
                insetTop = systemBarsInsets.top
            }
            if (insetRight == 0) {
                insetRight = systemBarsInsets.right
            }
            if (insetBottom == 0) {
                insetBottom = systemBarsInsets.bottom
            }
        }
        return insets
    }
}
