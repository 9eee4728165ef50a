/*
 * A single callback object whose type decides how its target and argument are read. Type 0 treats
 * them as the generator activity and a cutout layer: it sizes the transform view, hands the layer
 * to the overlay and enables generation. Any other type treats them as the font style dialog and a
 * font style entry: it records the index and, for a selected text layer, rebuilds the layer's text
 * info, then relayouts, redraws and saves a layer record. A mismatched target or argument fails
 * with a ClassCastException.
 */
package taltalix

import android.graphics.Typeface
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.data.OutlineInfo
import com.melvovan.drararix.module.cutout.data.TextInfo
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import cutout.dialog.FontStyleDialog

class CutoutLayerCallback constructor(
    private val    target: Any,
    private val type: Int,
) : Function1<Any?, kotlin.Any?> {

    override fun invoke(
        p1: Any?,
    ): Any? {
        when (type) {
            0 -> {
                (target as TaltaLixGeneratorActivity).apply {
                    // The default size is used only when the cutout info exists and is flagged as
                    // welt; a null cutout info counts as false.
                    useDefaultSize = (p1 as CutoutLayer).cutoutInfo?.isCutoutWelt == true
                    updateCutSize()
                    getBinding().transformView.setCutSize(cutSize, false)
                    overlayView?.apply {
                        // The layer's fit mode follows the overlay's original-ratio setting and is
                        // set before the layer is passed to the bitmap update.
                        p1.isFitXY = isOriginalRatio
                        updateCutoutBitmap(p1)
                    }
                    canGenerate = true
                    updateGenerateButton()
                }
            }

            else -> {
                (target as FontStyleDialog).apply {
                    fontIndex = (p1 as TextStyleFontInfo).styleFontIndex
                    callback?.apply {
                        // A transparent background is stored as color 0 instead of the picked
                        // background color.
                        val textStyleFontInfo = p1.copy(
                            textBackgroundColor = if (p1.isTransparentBackground) 0
                            else p1.textBackgroundColor,
                        )
                        with(binding.transformView) {
                            // Only text layers are changed; for any other layer nothing is applied
                            // and no record is saved, although fontIndex has already been updated.
                            if (selectedLayer?.layer?.layerType == "text") {
                                selectedLayer?.apply {
                                    with(textPaint) {
                                        typeface = Typeface.createFromAsset(
                                            parentView.context.assets, textStyleFontInfo.assetsFont
                                        )
                                    }
                                    // Type 1 keeps the existing text info and swaps only the font
                                    // fields, moving the style index into styleFontIndex1 and
                                    // resetting styleFontIndex to 0; a null text info stays null.
                                    if (textStyleFontInfo.styleFontType == 1) {
                                        layer.textInfo = layer.textInfo?.copy(
                                            assetsFont = textStyleFontInfo.assetsFont,
                                            fontAdjustBaseline = textStyleFontInfo.isFontAdjustBaseline,
                                            styleFontIndex = 0,
                                            styleFontIndex1 = textStyleFontInfo.styleFontIndex,
                                        )
                                    } else {
                                        with(textStyleFontInfo) {
                                            // Other types replace the text info entirely, keeping
                                            // only the text and marking it as type 1; an outline
                                            // is built only for a positive stroke width with a
                                            // color other than Int.MIN_VALUE, and isTransparent is
                                            // 1 when the background is not transparent.
                                            layer.textInfo = TextInfo(
                                                text = layer.textInfo?.text ?: "",
                                                assetsFont = assetsFont,
                                                textColor = textColor,
                                                textBackgroundColor = textBackgroundColor,
                                                outlineInfo = if (textStrokeWidth > 0f
                                                    && textStrokeColor != Int.MIN_VALUE
                                                ) OutlineInfo(
                                                    isOutline = true,
                                                    textStrokeWidth = textStrokeWidth,
                                                    textStrokeColor = textStrokeColor,
                                                ) else null,
                                                fontAdjustBaseline = isFontAdjustBaseline,
                                                styleFontIndex = textStyleFontInfo.styleFontIndex,
                                                styleFontIndex1 = textStyleFontInfo.styleFontIndex,
                                                styleFontType = 1,
                                                isTransparent = if (!isTransparentBackground) 1 else 0,
                                            )
                                        }
                                        // The shadow is reapplied only after a full replacement.
                                        updateTextShadow()
                                    }
                                    updateTextLayout()
                                    updateMatrices()
                                    parentView.invalidate()
                                }
                                saveLayerRecord()
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
