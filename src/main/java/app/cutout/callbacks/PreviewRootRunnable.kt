/*
 * Hides the soft keyboard from the preview activity's root view, and does nothing once the
 * activity is destroyed.
 */
package app.cutout.callbacks

import app.providers.hideKeyboard
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

internal class PreviewRootRunnable(private val activity: CutoutPreviewActivity) : Runnable {

    override fun run() {
        if (activity.isDestroyed) return
        activity.binding.root.hideKeyboard()
    }
}
