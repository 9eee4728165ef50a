package app.norlanex

import ai.dialog.UnlockVipDialog
import android.view.ViewGroup

/**
 * Gives the content a top margin of half the header's height, so the header overlaps it by half.
 */
class TopMarginUpdater(private val fr: UnlockVipDialog) : Runnable {
    override fun run() {
        // Skipped once the dialog is no longer added, because its views may be gone.
        if (!fr.isAdded) return
        fr.binding.contentLayout.layoutParams = fr.binding.contentLayout.layoutParams.apply {
            (this as ViewGroup.MarginLayoutParams).topMargin =
                fr.binding.headerIv.height / 2
        }
    }
}
