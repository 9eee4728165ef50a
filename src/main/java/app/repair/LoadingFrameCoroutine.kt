/*
 * Creates the loading overlay on the loading frame and stores it in dialog, where hideLoading
 * later removes it.
 */
package app.repair

import app.cutout.support.CutoutImageLoadingOverlay
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

internal fun NorneRenActivity.setLoadingFrame() {
    dialog = CutoutImageLoadingOverlay(binding.loadingFrame, R.id.imageView, this)
}
