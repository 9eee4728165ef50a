/*
 * Takes a decoded background bitmap, stores it on the activity, turns each picked uri into a fresh
 * list item and replaces the adapter's whole list with them. Processing then starts only if
 * feature 0 is allowed; otherwise the unlock dialog is shown.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import android.net.Uri
import analytics2.AnalyticsLogger
import ai.dialog.UnlockVipDialog
import app.cutout4.LorroVexItem
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import java.util.UUID

class BatchBitmapLoadedCallback(
    val activity: LorroVexActivity,
    val uris: ArrayList<Uri>,
    val cutSize: CutSize,
) : (Bitmap) -> Unit {
    override fun invoke(backgroundBitmap: Bitmap) {
        activity.backgroundBitmap = backgroundBitmap
        // Each uri keeps its list index as position, so three uris give positions 0, 1 and 2, each
        // with a new random id and the same bitmap.
        val empty = uris.mapIndexed { index, uri ->
            LorroVexItem(
                uniqueId = UUID.randomUUID().toString(),
                imageUri = uri,
                position = index,
                cutSize = cutSize,
                preCutSize = cutSize,
                currentState = 0,
                bgBitmap = backgroundBitmap
            )
        }
        val adapter = activity.adapter
        // Clearing before adding drops any earlier items.
        adapter.items.clear()
        adapter.items.addAll(empty)
        adapter.notifyDataSetChanged()

        // The items are listed either way; only their processing depends on this check.
        if (VipManager.instance.canUseFeature(0)) {
            activity.runLorroVex(empty)
        } else {
            AnalyticsLogger.logEvent("expose_buyNotice")
            UnlockVipDialog().show(activity.supportFragmentManager, "")
        }
    }
}
