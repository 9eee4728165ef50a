/*
 * Turns a list of picked image URIs into batch items on LorroVexActivity's adapter once a bitmap
 * is ready. Each new item shares that bitmap and the chosen cut size. Uploading starts right away
 * only for a logged-in user; otherwise the items wait with a different status.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import android.net.Uri
import app.cutout.model.BatchImageItem
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

/**
 * Adds a batch item for each of the given URIs once [bitmap] is available,
 * and starts processing them when allowed.
 */
class BatchImportCallback(
    private val activity: LorroVexActivity,
    private val uris: ArrayList<Uri>,
    private val cutSize: CutSize
) : Function1<Bitmap, Unit> {
    override fun invoke(bitmap: Bitmap) {
        // The same tempBitmap check also picks each item's background color below, so a present
        // tempBitmap leaves originBitmap untouched and gives items Int.MIN_VALUE.
        if (activity.tempBitmap == null) {
            activity.originBitmap = bitmap
        }

        // Positions continue after the existing items; with 3 items already present, the second
        // URI gets position 1 + 3 = 4.
        val startIndex = activity.adapter.items.size
        // One login check decides both each item's initial status (0 when logged in, 3 otherwise)
        // and whether uploadBatch runs.
        val isLoggedIn = VipManager.holder.getInstance().isLogin(0)

        val newItems = uris.mapIndexed { index, uri ->
            BatchImageItem(
                id = androidx.sqlite.db.framework.UuidFactory.randomUuid("toString(...)"),
                originUri = uri,
                position = index + startIndex,
                cutSize = cutSize,
                originSize = cutSize,
                status = if (isLoggedIn) 0 else 3,
                bgColor = if (activity.tempBitmap == null) activity.bgColor else Int.MIN_VALUE,
                bitmap = bitmap,
            )
        }

        // Items are appended to the adapter before any upload starts, so the upload works on items
        // already in the list.
        activity.adapter.items.addAll(newItems)
        activity.adapter.notifyDataSetChanged()

        if (isLoggedIn) {
            activity.uploadBatch(newItems)
        }
    }
}
