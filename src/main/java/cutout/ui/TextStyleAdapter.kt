/*
 * Lists text style presets as clickable rows. Mode 0 takes its presets from createFontStyles. Any
 * other mode uses a fixed set of thirteen bundled fonts, all with borders, style type 1 and
 * indices 1 to 13. Binding passes each preset's font, colours, stroke and size into the row's
 * style view. In mode 1 the background start colour is forced to white and the row at
 * selectedIndex is drawn checked. Clicks go through FontStyleClickListener with this adapter, the
 * row position and the preset.
 */
package cutout.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.defaults.createFontStyles
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextStyleBinding

class TextStyleAdapter(context : Context, val mode : Int, @JvmField val listener : (Any?) -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled once in init, and no method shown here changes it afterwards.
     */
    val items = ArrayList<TextStyleFontInfo>()

    /**
     * -1 matches no position, so no row is checked until a caller sets this and rebinds rows.
     */
    @JvmField
    var selectedIndex = -1

    init {
        // Only mode 0 reads presets from createFontStyles, so mode 1 and every other value get the
        // fixed list. Only the Nickainley entry sets isFontAdjustBaseline, which onBindViewHolder
        // passes as isShowText.
        val itemValues = if (mode == 0) {
            createFontStyles(context)
        } else arrayListOf(

                TextStyleFontInfo(assetsFont = "fonts/OpenSans-SemiBold.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 1),
                TextStyleFontInfo(assetsFont = "fonts/Dosis-Medium.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 2),
                TextStyleFontInfo(assetsFont = "fonts/Poppins-SemiBold.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 3),
                TextStyleFontInfo(assetsFont = "fonts/Yellowtail-Regular.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 4),
                TextStyleFontInfo(assetsFont = "fonts/OpenSans-Bold.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 5),
                TextStyleFontInfo(assetsFont = "fonts/LeagueGothic-CondensedRegular.otf", showBorder = true, styleFontType = 1, styleFontIndex = 6),
                TextStyleFontInfo(assetsFont = "fonts/Arapey-Italic.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 7),
                TextStyleFontInfo(assetsFont = "fonts/Nickainley.ttf", showBorder = true, styleFontType = 1, isFontAdjustBaseline = true, styleFontIndex = 8),
                TextStyleFontInfo(assetsFont = "fonts/Lato-Bold.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 9),
                TextStyleFontInfo(assetsFont = "fonts/Montserrat-Bold.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 10),
                TextStyleFontInfo(assetsFont = "fonts/Raleway-Regular.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 11),
                TextStyleFontInfo(assetsFont = "fonts/Dosis-Regular.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 12),
                TextStyleFontInfo(assetsFont = "fonts/Cairo-Regular.ttf", showBorder = true, styleFontType = 1, styleFontIndex = 13)

        )

        items.addAll(itemValues)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns a TextStyleHolder.
        val viewHolder = holder as TextStyleHolder
        val item = items[position]

        // Each bind forces the row width to MATCH_PARENT. The cast holds because RecyclerView's
        // item layout params extend MarginLayoutParams.
        viewHolder.binding.run {

            (root.layoutParams as ViewGroup.MarginLayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT

            // The checked flag needs both mode 1 and a matching position. With selectedIndex 3,
            // only row 3 is checked in mode 1, and no row is checked in mode 0.
            textStyleView.applyStyle(
                textColor = item.textColor,
                fontAsset = item.assetsFont,
                bgStartColor = if (mode == 1) Color.WHITE else item.textBackgroundColor,
                bgEndColor = item.textBackgroundEndColor,
                layerStartColor = item.textLayerBackgroundColor,
                layerEndColor = item.textLayerBackgroundEndColor,
                strokeColor = item.textStrokeColor,
                strokeWidth = item.textStrokeWidth,
                showBackgroundBorder = item.showBorder,
                textSize = item.textSize,
                isShowText = item.isFontAdjustBaseline,
                checked = mode == 1 && position == selectedIndex
            )

            // The listener keeps the position from bind time, which stays valid because items
            // never changes after init.
            root.setOnClickListener(FontStyleClickListener(this@TextStyleAdapter, position, item))

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CutoutItemTextStyleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TextStyleHolder(binding)
    }

    inner class TextStyleHolder(val binding: CutoutItemTextStyleBinding)
        : RecyclerView.ViewHolder(binding.root)

}
