/*
 * Places the dialog's content layout so that its top sits at half the header image's height,
 * letting the header overlap the card. It runs after layout so the header height is known.
 */
package app.norlanex

import ai.dialog.UnlockVipDialog
import android.view.ViewGroup

class TopMarginUpdater(private val dialog: UnlockVipDialog) : Runnable {
    override fun run() {
        // Skips the update once the dialog is no longer added, since its binding may no longer be
        // usable.
        if (!dialog.isAdded) return
        // The params must be MarginLayoutParams or the cast throws. Reassigning them requests a
        // new layout; a 200 px header gives a 100 px margin.
        dialog.binding.contentLayout.layoutParams = dialog.binding.contentLayout.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).topMargin =
                dialog.binding.headerIv.height / 2
        }
    }
}
