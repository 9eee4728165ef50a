/*
 * Shows a batch of picked images and starts their upload once a bitmap has been decoded. It stores
 * the bitmap on the activity and builds one item per URI. It then refills the activity's adapter
 * with those items. Upload runs only if the VIP quota check passes; otherwise the buy prompt is
 * shown.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import android.net.Uri
import app.cutout.model.BatchImageItem
import app.analytics.EventTracker
import app.vip.VipManager
import ai.dialog.UnlockVipDialog
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import java.util.UUID

internal class BatchBitmapCallback(
    private val activity: LorroVexActivity,
    private val uris: ArrayList<Uri>,
    private val defaultSize: CutSize,
) : (Any?) -> Any? {
    override fun invoke(bmp: Any?): Any? {
        val bmp = bmp as Bitmap
        activity.originBitmap = bmp
        // Items keep the order of `uris`, so an item's index is its position in that list. Every
        // item shares the same decoded bitmap and uses `defaultSize` as both of its sizes.
        val infoList = uris.mapIndexed { index, uri ->
            val size = defaultSize
            BatchImageItem(
                UUID.randomUUID().toString(),
                uri,
                index,
                size,
                size,
                bitmap = bmp
            )
        }
        // The adapter's items are replaced, not merged, so items from an earlier batch are dropped
        // before the full refresh.
        activity.adapter.apply {
            items.clear()
            items.addAll(infoList)
        }.notifyDataSetChanged()
        // The list stays visible without quota, but no item is uploaded until the user unlocks.
        if (VipManager.get().hasQuota(0)) {
            activity.uploadBatch(infoList)
        } else {
            EventTracker.get().trackEvent("expose_buyNotice")
            UnlockVipDialog().show(activity.supportFragmentManager, "")
        }
        return Unit
    }

}
