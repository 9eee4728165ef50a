/*
 * Applies a style picked in the sheet's grid. It records the index on the sheet. If an editor is
 * set and its selected canvas item is a text layer, it sets the typeface from the asset path and
 * rewrites that layer's text info. A style with font type 1 changes only the font fields and keeps
 * colors and outline. Any other type replaces the whole text info, keeping only the text. After
 * either path, the item's layout and shape are rebuilt, the view is redrawn and the layer record
 * is synced.
 */
package app.cutout.dialog

import android.graphics.Typeface
import com.melvovan.drararix.module.cutout.data.OutlineInfo
import com.melvovan.drararix.module.cutout.data.TextInfo
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo

class TextStyleSelectListener(private val sheet: TextStyleBottomSheet) :
    Function1<TextStyleFontInfo, Unit> {

    override fun invoke(style: TextStyleFontInfo) {

        sheet.apply {
            // Stored even when no editor is set or the selection is not text.
            styleFontIndex = style.styleFontIndex
            editor?.let { toolHelper ->

                val updatedStyle = style.copy(
                    textBackgroundColor = if (style.isTransparentBackground) 0 else style.textBackgroundColor // 100透明度时强制背景色为0
                )

                val transformView = toolHelper.binding.transformView
                // A null selection makes this comparison false, so nothing changes.
                if (transformView.selectedItem?.layer?.layerType == "text") {
                    transformView.selectedItem?.let { selectedItemView ->
                        val itemView = selectedItemView.view
                        selectedItemView.getTextPaint().typeface =
                            Typeface.createFromAsset(itemView.context.assets, updatedStyle.assetsFont)
                        // Font-only path: copy keeps text, colors and outline. A null textInfo
                        // stays null.
                        if (updatedStyle.styleFontType == 1) {
                            val layer = selectedItemView.layer
                            layer.textInfo = layer.textInfo?.copy(
                                assetsFont = updatedStyle.assetsFont,
                                fontAdjustBaseline = updatedStyle.isFontAdjustBaseline,
                                styleFontType = 0,
                                styleFontIndex = updatedStyle.styleFontIndex,
                            )
                        } else {
                            // Int.MIN_VALUE counts as no stroke color. For example, width 2f with
                            // color Int.MIN_VALUE gives no outline, and so does width 0f with any
                            // color.
                            val outlineInfo = if (updatedStyle.textStrokeWidth > 0f &&
                                updatedStyle.textStrokeColor != Int.MIN_VALUE
                            ) {
                                OutlineInfo(
                                    true, updatedStyle.textStrokeWidth, updatedStyle.textStrokeColor
                                )
                            } else {
                                null
                            }

                            // Full replacement: only the existing text survives, or an empty
                            // string if there was none.
                            selectedItemView.layer.textInfo = TextInfo(
                                text = selectedItemView.layer.textInfo?.text.orEmpty(),
                                textColor = updatedStyle.textColor,
                                fontAdjustBaseline = updatedStyle.isFontAdjustBaseline,
                                assetsFont = updatedStyle.assetsFont,
                                backgroundColor = updatedStyle.textBackgroundColor,
                                outlineInfo = outlineInfo,
                                styleFontType = updatedStyle.styleFontIndex,
                                styleFontIndex = updatedStyle.styleFontIndex,
                                styleTextType = 1,
                                styleFontBackground = if (updatedStyle.isTransparentBackground) 0 else 1,
                            )
                            // The shadow is reapplied only on the full-style path.
                            selectedItemView.applyTextShadow()
                        }

                        // Layout and shape are rebuilt after textInfo changes so the bounds match
                        // the new font before the redraw.
                        selectedItemView.updateTextLayout()
                        selectedItemView.updateShape()
                        itemView.invalidate()
                    }
                    // Runs once per pick whenever the selected layer is text.
                    transformView.syncLayerRecord()
                }
            }
        }
    }
}
