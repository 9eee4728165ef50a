/*
 * Shows a home error layout with a retry button inside the given ViewGroup, tied to the fragment's
 * lifecycle.
 */
package app.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.layout.BaseCustomLayout
import com.melvovan.drararix.module.main.databinding.LayoutHomeErrorBinding

class HomeErrorHolder(
    fragment: Fragment, viewGroup: ViewGroup,
    onLayoutRemoved: () -> Unit,
    @JvmField val retryCallback: () -> Unit
) : BaseCustomLayout<LayoutHomeErrorBinding>(
    lifecycle = fragment.lifecycle,
    viewGroup = viewGroup,
    bindingInflater = HomeErrorInflater.INFLATER,
    layoutRemovedCallback = onLayoutRemoved
) {
    init {
        // Wires the retry button to a DialogClickListener built from this holder and 0, and then
        // calls showContent(true).
        getBinding().retryBtn.setOnClickListener(DialogClickListener(this, 0))
        showContent(true)
    }

    /**
     * Holds the inflate function that the constructor passes to the base layout as
     * bindingInflater.
     */
    object HomeErrorInflater {
        val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> LayoutHomeErrorBinding =
            LayoutHomeErrorBinding::inflate
    }
}
