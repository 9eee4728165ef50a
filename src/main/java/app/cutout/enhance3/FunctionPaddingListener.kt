/*
 * One-shot layout listener for PhotoColorizedLayout: after a layout pass it adds the host's bottom
 * inset to the function container's height and sets that inset as the container's bottom padding.
 */
package app.cutout.enhance3

import android.view.View

class FunctionPaddingListener(private val host: PhotoColorizedLayout) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first, because setting layoutParams starts another layout pass that would
        // otherwise add the inset again each time.
        v.removeOnLayoutChangeListener(this)
        with(host.binding.functionContainerLayout.run { layoutParams }) {
            height += host.bottomInset
            host.binding.functionContainerLayout.layoutParams = this
        }
        with(host.binding.functionContainerLayout) {
            setPadding(paddingLeft, paddingTop, paddingRight, host.bottomInset)
        }
    }
}
