/*
 * Builds the colour page's list in a fixed order and hands it to the fragment's colour adapter,
 * with the fragment's margin and the host activity's image uuid when it provides one. The order is
 * a picker entry (type 3, only when addPicker is set), white (1), the saved custom colour (2),
 * then the loaded colours (0).
 */
package app.cutout.watermark

import android.graphics.Color
import app.cutout.listener.CutoutDataProvider
import app.cutout4.ColorInfo
import app.kv.KvStore

/**
 * Fills the colour page with the loaded colours.
 */
class ColorListCallback(private val fragment: CutoutColorFragment) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val colors = value as List<Int>
        val contents = ArrayList<ColorInfo>().apply {
            if (fragment.addPicker) {
                add(ColorInfo(Int.MAX_VALUE, 3))
            }
            add(ColorInfo(Color.WHITE, 1))
            // An absent or empty saved custom colour adds no entry.
            KvStore.getInstance().getString("key_custom_color", null)?.let {
                if (it.isNotEmpty()) {
                    val color = try {
                        // A saved value without '#' gets one, so "FF0000" parses as "#FF0000". A
                        // value that does not parse is still listed, with Int.MIN_VALUE as its
                        // colour.
                        Color.parseColor(
                            if (!it.startsWith("#")) {
                                "#$it"
                            } else {
                                it
                            }
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Int.MIN_VALUE
                    }
                    add(ColorInfo(color, 2))
                }
            }
            addAll(colors.map { ColorInfo(it, 0) })
        }
        fragment.colorAdapter.setColors(
            fragment.margin,
            (fragment.activity as? CutoutDataProvider)?.getImageUuid(),
            contents,
        )
        return Unit
    }
}
