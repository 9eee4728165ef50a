/*
 * Returns the window insets unchanged and consumes none, so the view gets no padding from this
 * listener.
 */
package app.base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PassThroughInsetsListener(private val fragment: BaseFragment<*>, private val view: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
}
