/*
 * Applies the current cutout result's background to every other pending batch item, then updates
 * the activity's background state and the action sheet's custom color chip, and dismisses the
 * dialog. The result comes from the AppStateHolder store. The layer typed "background" is turned
 * into a (color, bitmap) pair, which is pushed into the adapter items and the window.
 * Int.MIN_VALUE stands for "no color" throughout.
 */
package app.cutout.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import app.cutout.cache.BitmapCacheHelper
import cutout.repository.AppStateHolder

class ApplyClickListener(private val dialog: BatchApplyDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        val window = dialog.batchActivity
        // If the dialog has no activity or the store holds no cutout result, the dialog is only
        // dismissed, and the early return keeps the rest off the null path.
        val result = window?.let { AppStateHolder.store.get().cutoutResult } ?: kotlin.run {
            dialog.dismiss()
            return
        }
        val adapter = window.getAdapter()
        val backgroundLayer = result.layers.firstOrNull { "background" == it.layerType }
        // With no background layer the pair is (0, null), so color 0 rather than Int.MIN_VALUE
        // flows on.
        val backgroundColor = backgroundLayer?.let { layer ->
            val colorHex = layer.layerColor
            val color = if (!colorHex.isNullOrEmpty()) {
                try {
                    // For example, "FF0000" becomes "#FF0000". A string that parseColor rejects
                    // falls back to Int.MIN_VALUE.
                    val hex = if (colorHex.startsWith("#")) colorHex else "#$colorHex"
                    Color.parseColor(hex)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Int.MIN_VALUE
                }
            } else {
                Int.MIN_VALUE
            }
            // An empty color means the background comes from the cached bitmap. Otherwise a bitmap
            // of the layer's size is filled with the color, or left transparent when parsing
            // failed.
            val bitmap = if (colorHex.isNullOrEmpty()) {
                BitmapCacheHelper.loadBitmap(
                    BitmapCacheHelper.Companion.getProvider().get(),
                    layer.getBitmapReference()
                )
            } else {
                Bitmap.createBitmap(layer.getLayerWidth(), layer.getLayerHeight(), Bitmap.Config.ARGB_8888).apply {
                    eraseColor(if (color == Int.MIN_VALUE) Color.TRANSPARENT else color)
                }
            }
            color to bitmap
        } ?: (0 to null)

        adapter.setSelectedPosition(backgroundColor.first)
        adapter.getItems().forEach { item ->
            if (item.getStatus() > 0 && result.sourceId != item.getId()) {
                // Only items with a positive status that are not the result's own source are
                // reset. Each gets status 1, the new color, a cleared result bitmap and the shared
                // result.
                item.setStatus(1)
                item.setBackgroundColor(backgroundColor.first)
                item.setResultBitmap(null)
                item.setCutoutResult(result)
            }
        }
        // Refreshing once after the loop covers every changed item.
        adapter.notifyDataSetChanged()
        window.setBgColor(backgroundColor.first)
        window.setTempBitmap(backgroundColor.second)

        val actionFragment = window.getActionFragment()
        if (actionFragment.isAdded) {
            // The mask drops sign extension. For example, 0xFF00FF00 as an Int is negative, but
            // the low 32 bits format as "#FF00FF00". Int.MIN_VALUE yields an empty string.
            val displayColor =
                if (window.getBgColor() == Int.MIN_VALUE)
                    ""
                else
                    String.format("#%08X", 0xFFFFFFFF and window.getBgColor().toLong())
            actionFragment.postCustomColorAt(0, displayColor)
        }
        dialog.dismiss()
    }
}
