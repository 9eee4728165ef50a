/*
 * Reads the system-bar and display-cutout insets and stores each side on the activity the first
 * time that side is non-zero. It then passes the stored values as Insets to onWindowInsetsApplied
 * and returns the original insets unconsumed.
 */
package app.base.ui

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.melvovan.drararix.lib.common.ui.BaseActivity

internal class BaseActivityInsetsListener(private val activity: BaseActivity<*>) :
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Step.1 获取系统窗口内边距
        val systemBarsInsets = windowInsets.getInsets(
            WindowInsetsCompat.Type.displayCutout()
                .or(WindowInsetsCompat.Type.systemBars())
        )
        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

        // A side is only written while its stored value is 0. Once set, later changes such as
        // rotation are ignored, and a side that arrives as 0 is read again on the next pass.
        if (activity.mode == 0) {
            activity.mode = systemBarsInsets.left
        }

        if (activity.type == 0) {
            activity.type = systemBarsInsets.top
        }

        if (activity.count == 0) {
            activity.count = systemBarsInsets.right
        }

        if (activity.index == 0) {
            activity.index = systemBarsInsets.bottom
        }

        val insets = Insets.of(
            activity.mode,
            activity.type,
            activity.count,
            activity.index
        )

        // Step.2 派发窗口内边距
        activity.onWindowInsetsApplied(insets)

        return windowInsets
    }
}
