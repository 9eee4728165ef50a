/*
 * Adds newly picked images after the existing batch items once the background bitmap is ready. The
 * new items are numbered after the current list, and processing starts only when feature 0 is
 * allowed.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import app.cutout4.LorroVexItem
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import android.net.Uri
import java.util.UUID

class LorroVexAppendCallback(
    val activity: LorroVexActivity,
    val uris: ArrayList<Uri>,
    val cutSize: CutSize,
) : (Bitmap) -> Unit {
    override fun invoke(backgroundBitmap: Bitmap) {
        // A cached bitmap keeps the activity's background unchanged.
        if (activity.cachedBitmap == null) {
            activity.backgroundBitmap = backgroundBitmap
        }
        val currentItemSize = activity.adapter.items.size
        val canUseBatch = VipManager.instance.canUseFeature(0)
        val newList = uris.mapIndexed { index, uri ->
            LorroVexItem(
                uniqueId = UUID.randomUUID().toString(),
                imageUri = uri,
                position = index + currentItemSize,
                cutSize = cutSize,
                preCutSize = cutSize,
                currentState = if (canUseBatch) {
                    0
                } else {
                    3
                },
                color = if (activity.cachedBitmap == null) {
                    activity.bgColorIndex
                } else {
                    Int.MIN_VALUE
                },
                bgBitmap = backgroundBitmap
            )
        }
        val adapter = activity.adapter
        // Existing items are kept, and the whole list is redrawn.
        adapter.items.addAll(newList)
        adapter.notifyDataSetChanged()
        if (canUseBatch) {
            activity.runLorroVex(newList)
        }
    }
}
