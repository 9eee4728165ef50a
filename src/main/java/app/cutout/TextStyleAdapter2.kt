/*
 * Lists text style presets as preview tiles and reports a tapped style through
 * TextStyleSelectListener. fontSource picks the data once in init: 0 loads the list from
 * ColorFilter.getTextStyleList, and any other value uses a fixed set of thirteen bundled asset
 * fonts. fontSource 1 also changes how tiles are drawn and what the callback is told. Its tiles
 * get a white text background and can show a selection mark, and onFontSelect receives false as
 * its second argument. selectedPosition holds the tapped tile, and each new tap rebinds the whole
 * list.
 */
package app.cutout

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.cutout.dialog.TextStyleSelectListener
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextStyleBinding
import media.convert.ColorFilter

class TextStyleAdapter2(
    context: Context,
    val fontSource: Int,
    private val listener: TextStyleSelectListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Filled once in init and not changed anywhere else in this class.
     */
    private val fonts = ArrayList<TextStyleFontInfo>()

    /**
     * -1 means nothing is selected, so no tile is marked until the first tap.
     */
    var selectedPosition = -1

    init {
        val fontList = if (fontSource == 0) {
            ColorFilter.getTextStyleList(context)
        } else {
            // Every entry uses fontType 1 with a border, and only the Nickainley entry adjusts its
            // baseline. index runs from 1 to 13 in list order.
            arrayListOf<TextStyleFontInfo>(
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/OpenSans-SemiBold.ttf", index = 1),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/Dosis-Medium.ttf", index = 2),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/Poppins-SemiBold.ttf", index = 3),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/Yellowtail-Regular.ttf", index = 4),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/OpenSans-Bold.ttf", index = 5),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/LeagueGothic-CondensedRegular.otf", index = 6),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/Arapey-Italic.ttf", index = 7),
                TextStyleFontInfo(isFontAdjustBaseline = true, showBorder = true, fontType = 1, assetsFont = "fonts/Nickainley.ttf", index = 8),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/Lato-Bold.ttf", index = 9),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/Montserrat-Bold.ttf", index = 10),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/Raleway-Regular.ttf", index = 11),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/Dosis-Regular.ttf", index = 12),
                TextStyleFontInfo(showBorder = true, fontType = 1, assetsFont = "fonts/Cairo-Regular.ttf", index = 13)
            )
        }
        fonts.addAll(fontList)
    }

    override fun getItemCount(): Int = fonts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CutoutItemTextStyleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TextStyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as TextStyleViewHolder
        val fontInfo = fonts[position]

        // Each bind forces the item width to match the parent, whatever the inflated layout
        // declared.
        viewHolder.binding.apply {
            (root.layoutParams as MarginLayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT

            // Under fontSource 1 the preset's own text background is replaced by white. The
            // selection mark is drawn only for that source, so a selected tile from any other
            // source looks like the rest.
            textStyleView.setTextStyle(
                textColor = fontInfo.textColor,
                fontName = fontInfo.assetsFont,
                textBackgroundColor = if (fontSource == 1) {
                    Color.WHITE
                } else {
                    fontInfo.textBackgroundColor
                },
                textBackgroundEndColor = fontInfo.textBackgroundEndColor,
                textLayerBackgroundColor = fontInfo.textLayerBackgroundColor,
                textLayerBackgroundEndColor = fontInfo.textLayerBackgroundEndColor,
                textStrokeColor = fontInfo.textStrokeColor,
                textStrokeWidth = fontInfo.textStrokeWidth,
                showBorder = fontInfo.showBorder,
                textSize = fontInfo.textSize,
                isAdjustBaseLine = fontInfo.isFontAdjustBaseline,
                isSelect = selectedPosition == position && fontSource == 1
            )

            root.setOnClickListener {
                // Re-tapping the selected tile is ignored, so the listener is not called again for
                // the same position.
                if (selectedPosition == position) {
                    return@setOnClickListener
                }
                selectedPosition = position

                // The second argument is true for every source except 1, for example true for
                // fontSource 0 and false for fontSource 1.
                listener.onFontSelect(fontInfo, fontSource != 1)

                // The whole list is rebound because the previously selected position is not kept
                // separately for a targeted update.
                notifyDataSetChanged()
            }
        }
    }

    inner class TextStyleViewHolder(val binding: CutoutItemTextStyleBinding) :
        ViewHolder(binding.root)
}
