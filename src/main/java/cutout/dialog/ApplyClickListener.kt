package cutout.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import app.bitmap.BitmapCacheHelper
import app.cutout3.CutoutSession

/**
 * Applies the current cutout's background to every other processed item in the batch.
 */
class ApplyClickListener(private val dialog: BatchApplyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.lorroVexActivity?.let { localActivity ->
            val cutoutResult = CutoutSession.getInstance().cutoutResult ?: return@let

            val lorroVexAdapter = localActivity.getAdapter()
            val backgroundInfo =
                cutoutResult.layerViews.firstOrNull { it.layerType == "background" }

            val colorIndex: Int
            var localBitmap: Bitmap?
            if (backgroundInfo != null) {
                val rawColor = backgroundInfo.layerColor
                val color = rawColor?.let {
                    // Color.parseColor needs the leading '#', which stored layer colors may lack.
                    if (it.startsWith("#")) it else "#$it"
                }
                // Int.MIN_VALUE marks no solid color: the background is a bitmap, or the color
                // string failed to parse.
                colorIndex = if (rawColor.isNullOrEmpty()) {
                    Int.MIN_VALUE
                } else {
                    try {
                        Color.parseColor(color)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Int.MIN_VALUE
                    }
                }
                localBitmap = if (rawColor.isNullOrEmpty()) {
                    BitmapCacheHelper.loadBitmap(
                        BitmapCacheHelper.holder.getInstance(), backgroundInfo.bitmapReference
                    )
                } else {
                    Bitmap.createBitmap(
                        backgroundInfo.layerWidth,
                        backgroundInfo.layerHeight,
                        Bitmap.Config.ARGB_8888
                    ).apply {
                        eraseColor(Color.parseColor(color))
                    }
                }
            } else {
                // With no background layer, index 0 is used and no bitmap is cached.
                colorIndex = 0
                localBitmap = null
            }
            lorroVexAdapter.setSelectedIndex(colorIndex)

            // Only items with a state above zero, other than the one the result came from, are
            // reset to state 1 and take the shared background.
            lorroVexAdapter.getItems().filter { it.currentState > 0 &&
                    cutoutResult.position != it.uniqueId }.forEach { item ->
                item.currentState = 1
                item.color = colorIndex
                item.bgBitmap = null
                item.bgInfo = cutoutResult
            }
            lorroVexAdapter.notifyDataSetChanged()

            localActivity.setBgColorIndex(colorIndex)
            localActivity.setCachedBitmap(localBitmap)
            if (localActivity.getColorFragment().isAdded) {
                // Shown as #AARRGGBB; masking stops a negative Int from sign-extending, e.g. -1
                // becomes "#FFFFFFFF".
                localActivity.getColorFragment().scrollToPage(
                    0, if (localActivity.getBgColorIndex() == Int.MIN_VALUE) ""
                    else String.format("#%08X", 0xFFFFFFFF and localActivity.getBgColorIndex().toLong())
                )
            }
        }
        // Dismisses even when no activity or cutout result is present.
        dialog.dismiss()
    }
}
