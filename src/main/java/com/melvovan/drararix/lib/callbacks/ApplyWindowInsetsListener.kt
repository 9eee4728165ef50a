package com.melvovan.drararix.lib.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

/**
 * Keeps a sheet's content above the navigation bar: the view's bottom padding follows the system
 * bars' bottom inset.
 */
class ApplyWindowInsetsListener(private val fragment: Fragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (fragment.isAdded) {
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
        }
        return insets
    }
}
