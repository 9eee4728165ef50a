/*
 * Handles the result that comes back to LorroVexActivity from editing a batch item. A non-empty
 * batch id means the item was deleted, so it is removed from the adapter and a toast is shown.
 * Otherwise, CutoutSession's cutoutResult is matched to an adapter item whose uniqueId equals the
 * result's extra. That item's state, cut size, point flag, background and preview are then
 * refreshed. When the background changed, the updated item is stored in the session and
 * BatchApplyDialog is shown.
 */
package app.cutout.callbacks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.bitmap.BitmapCacheHelper
import app.bitmap3.ToastHelper
import app.cutout3.CutoutSession
import app.cutout4.LorroVexItem
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import cutout.dialog.BatchApplyDialog

class BatchResultCallback(private val activity: LorroVexActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the list untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            // Missing data or a missing extra falls back to an empty string, which the length
            // check below treats as "no deletion".
            val batchUniqueId =
                result.data?.getStringExtra("key_batch_uuid") ?: ""
            val isBackgroundChanged = result.data?.getBooleanExtra(
                "key_is_bg_changed", false
            ) ?: false
            if (batchUniqueId.length > 0) {
                activity.adapter.removeItem(batchUniqueId)
                val deleteStr =
                    activity.getString(R.string.key_delete)
                ToastHelper.showDeleteToast(activity, deleteStr)
                // Returning here skips the cutout-result update entirely, even when the session
                // holds a result.
                return
            }

            val isPointConsumed = result.data?.getBooleanExtra(
                "key_is_point_consumed", false
            ) ?: false

            val session = CutoutSession.getInstance()
            val cutoutResult = session.cutoutResult
            if (cutoutResult != null) {
                val adapter = activity.adapter
                val items = adapter.items
                // indexOfFirst gives -1 when no item matches cutoutResult.extra. The range check
                // then rejects it, so updatedInfo stays null.
                val index =
                    items.indexOfFirst { (it as LorroVexItem).uniqueId == cutoutResult.extra }
                var updatedInfo: LorroVexItem? = null
                if (index >= 0 && index < items.size) {
                    (items[index] as LorroVexItem).run {
                        // Items with currentState below 1 are left alone. Any state of 1 or more
                        // is reset to exactly 1.
                        if (currentState >= 1) {
                            currentState = 1
                            applyCutoutScale = false
                            cutSize = cutoutResult.cutSize
                            isDeduct = isPointConsumed
                            val bgLayer =
                                cutoutResult.layerViews.firstOrNull { layerRecord -> layerRecord.layerType == "background" }
                            if (bgLayer != null) {
                                val layerColor = bgLayer.layerColor
                                // 颜色解析失败时保持 Int.MIN_VALUE
                                var parsedColor = Int.MIN_VALUE
                                if (!layerColor.isNullOrEmpty()) {
                                    try {
                                        // A '#' is added when missing, so "FF0000" and "#FF0000"
                                        // give the same colour. A parse failure is logged and
                                        // leaves Int.MIN_VALUE.
                                        parsedColor = Color.parseColor(if (layerColor.startsWith("#")) layerColor else "#$layerColor")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                this.color = parsedColor
                                // A non-empty colour string means a solid background: a bitmap of
                                // the layer's width and height is filled with that colour. With no
                                // colour string, the bitmap is instead loaded from
                                // BitmapCacheHelper using the layer's bitmapReference.
                                if (!layerColor.isNullOrEmpty()) {
                                    val width = bgLayer.layerWidth
                                    val height = bgLayer.layerHeight
                                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                    // A colour that does not parse leaves the bitmap clear.
                                    bitmap.eraseColor(
                                        if (parsedColor == Int.MIN_VALUE) Color.TRANSPARENT else parsedColor
                                    )
                                    this.bgBitmap = bitmap
                                } else {
                                    this.bgBitmap = BitmapCacheHelper.loadBitmap(
                                        BitmapCacheHelper.getInstance(), bgLayer.bitmapReference
                                    )
                                }
                            } else {
                                this.color = 0
                                this.bgBitmap = null
                            }
                            this.previewInfo = cutoutResult
                            this.bgInfo = null
                            // Only this row is redrawn, after all of its fields have been set.
                            adapter.notifyItemChanged(index)
                            updatedInfo = this
                        }
                    }
                }
                if (isBackgroundChanged) {
                    // updatedInfo is null when no item matched or the item's state was below 1.
                    // The dialog is shown in either case.
                    session.cutoutInfo = updatedInfo
                    BatchApplyDialog().show(activity.supportFragmentManager, "")
                }
            }
        }
    }
}
