/*
 * Posted task that refreshes the preview activity's root view through ViewUtils.
 */
package app.cutout.callbacks

import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

class PreviewRootRefreshRunnable(val activity: CutoutPreviewActivity) : Runnable {
    override fun run() {
        // Returning early keeps a destroyed activity's binding from being touched.
        if (activity.isDestroyed) return
        val rootView = activity.binding.root
        ViewUtils.refresh(rootView)
    }
}
