/*
 * Applies the current cutout session's background to the eligible items in the activity's adapter,
 * then closes the dialog. On click it reads the session result and derives a color value and an
 * optional bitmap from the first "background" layer. It writes these into the adapter items and
 * the activity, and moves the color fragment to page 0 with the matching color. The dialog is
 * dismissed on every click, even when the activity or the result is null.
 */
package cutout.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import app.bitmap.BitmapCacheHelper
import app.cutout3.CutoutSession

class ApplyClickListener(private val dialog: BatchApplyDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.lorroVexActivity?.let { localActivity ->
            val cutoutResult = CutoutSession.getInstance().cutoutResult ?: return@let

            val lorroVexAdapter = localActivity.adapter
            val backgroundInfo =
                cutoutResult.layerViews.firstOrNull { it.layerType == "background" }

            val colorIndex: Int
            var localBitmap: Bitmap?
            if (backgroundInfo != null) {
                val rawColor = backgroundInfo.layerColor
                val color = rawColor?.let {
                    if (it.startsWith("#")) it else "#$it"
                }
                // Int.MIN_VALUE marks "no color". It is used when the layer has no color string or
                // when parsing throws. For example, "ff0000" is prefixed to "#ff0000" and parses
                // to opaque red.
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
                // Without a color string, the background is loaded from the cached bitmap
                // reference. With one, a solid bitmap the size of the layer is filled with the
                // color, or left transparent if parsing failed.
                localBitmap = if (rawColor.isNullOrEmpty()) {
                    BitmapCacheHelper.loadBitmap(
                        BitmapCacheHelper.getInstance(), backgroundInfo.bitmapReference
                    )
                } else {
                    Bitmap.createBitmap(
                        backgroundInfo.layerWidth,
                        backgroundInfo.layerHeight,
                        Bitmap.Config.ARGB_8888
                    ).apply {
                        eraseColor(if (colorIndex == Int.MIN_VALUE) Color.TRANSPARENT else colorIndex)
                    }
                }
            } else {
                // With no background layer at all, the color becomes 0 and no bitmap is kept.
                colorIndex = 0
                localBitmap = null
            }
            lorroVexAdapter.selectedIndex = colorIndex

            // Only items with a positive state whose id differs from the result's extra are
            // touched. Each is reset to state 1 and loses its own background bitmap.
            lorroVexAdapter.items.filter { it.currentState > 0 &&
                    cutoutResult.extra != it.uniqueId }.forEach { item ->
                item.currentState = 1
                item.color = colorIndex
                item.bgBitmap = null
                item.bgInfo = cutoutResult
            }
            lorroVexAdapter.notifyDataSetChanged()

            localActivity.bgColorIndex = colorIndex
            localActivity.cachedBitmap = localBitmap
            if (localActivity.colorFragment.isAdded) {
                // The color is sent as "#AARRGGBB". Masking with 0xFFFFFFFF makes negative ints
                // unsigned, so -16777216 becomes "#FF000000". Int.MIN_VALUE sends an empty string
                // instead.
                localActivity.colorFragment.scrollToPage(
                    0, if (localActivity.bgColorIndex == Int.MIN_VALUE) ""
                    else String.format("#%08X", 0xFFFFFFFF and localActivity.bgColorIndex.toLong())
                )
            }
        }
        dialog.dismiss()
    }
}
