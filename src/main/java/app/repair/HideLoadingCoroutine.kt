/*
 * Fades out the loading overlay, if one is shown, and clears it.
 */
package app.repair

import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

internal fun NorneRenActivity.hideLoading() {
    dialog?.fadeOutAndRemove()
    dialog = null
}
