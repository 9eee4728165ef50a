/*
 * Handles the result that a single-image edit returns to the batch screen. A non-empty batch uuid
 * extra removes that item. Otherwise the cutout result held in AppStateHolder is copied onto the
 * matching adapter item, including its background color and bitmap, and that row is redrawn. When
 * the background changed, the item is stored as the session's pending item and BatchApplyDialog is
 * shown.
 */
package app.cutout.callbacks

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cutout.cache.BitmapCacheHelper
import app.cutout.dialog.BatchApplyDialog
import app.cutout.model.BatchImageItem
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import cutout.repository.AppStateHolder
import imageutil.ToastUtils

/**
 * Callback for handling cutout result in Batch Activity.
 */
class LorroVexResultCallback(private val activity: LorroVexActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the list untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // orEmpty turns a missing intent or extra into an empty string, which takes the update
            // branch.
            val deletedUuid = data?.getStringExtra("key_batch_uuid").orEmpty()
            val bgChanged = data?.getBooleanExtra("key_is_bg_changed", false) ?: false

            // In the delete branch the background-changed flag is not acted on.
            if (deletedUuid.isNotEmpty()) {
                activity.adapter.removeItem(deletedUuid)
                ToastUtils.showToast(activity, activity.getString(R.string.key_delete))
            } else {
                val isPointConsumed = data?.getBooleanExtra("key_is_point_consumed", false) ?: false

                val session = AppStateHolder.get()
                val cutoutResult = session.cutoutResult

                if (cutoutResult != null) {
                    val currentList = activity.adapter.items
                    var updatedItem: BatchImageItem? = null
                    // indexOfFirst returns -1 when no item has the result's id, and the indices
                    // check rejects it.
                    val updateIndex = currentList.indexOfFirst { it.id == cutoutResult.id }

                    if (updateIndex in currentList.indices) {
                        val item = currentList[updateIndex]
                        // Only items already in state 1 or higher are updated, and their state is
                        // reset to exactly 1.
                        if (item.state >= 1) {
                            item.state = 1
                            item.needsRefresh = false
                            item.cutSize = cutoutResult.cutSize
                            item.pointConsumed = isPointConsumed

                            val bgLayer = cutoutResult.layers.firstOrNull { it.layerType == "background" }
                            if (bgLayer != null) {
                                val layerColor = bgLayer.layerColor
                                // Int.MIN_VALUE marks a missing or unparsable color
                                item.bgColor = if (layerColor.isNullOrEmpty()) Int.MIN_VALUE else try {
                                    var targetColor = layerColor
                                    // A bare hex string gets a leading hash, so FF0000 becomes
                                    // #FF0000 before parsing. A parse failure falls back to
                                    // Int.MIN_VALUE.
                                    if (!targetColor.startsWith("#")) targetColor = "#$targetColor"
                                    Color.parseColor(targetColor)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Int.MIN_VALUE
                                }
                                // A color string gives a solid bitmap of the layer's size, which
                                // Bitmap.createBitmap requires to be positive, and an unparsable
                                // color fills it transparent. Without a color, the bitmap is
                                // loaded from the cache by the layer's reference.
                                item.bgBitmap = if (!layerColor.isNullOrEmpty()) {
                                    Bitmap.createBitmap(bgLayer.layerWidth, bgLayer.layerHeight, Bitmap.Config.ARGB_8888).apply {
                                        val color = runCatching {
                                            Color.parseColor(if (layerColor.startsWith("#")) layerColor else "#$layerColor")
                                        }.getOrDefault(Color.TRANSPARENT)
                                        eraseColor(color)
                                    }
                                } else {
                                    BitmapCacheHelper.loadBitmap(
                                        BitmapCacheHelper.getReferenceProvider(),
                                        bgLayer.bitmapReference
                                    )
                                }
                            } else {
                                item.bgColor = Color.TRANSPARENT
                                item.bgBitmap = null
                            }
                            item.cutoutResult = cutoutResult
                            item.tempBitmap = null
                            activity.adapter.notifyItemChanged(updateIndex)
                            updatedItem = item
                        }
                    }
                    // pendingItem is null when no item matched or the item's state was below 1,
                    // and the dialog is shown in either case.
                    if (bgChanged) {
                        session.pendingItem = updatedItem
                        val applyDialog = BatchApplyDialog()
                        applyDialog.show(activity.supportFragmentManager, "")
                    }
                }
            }
        }
    }
}
