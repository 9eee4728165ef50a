/*
 * Shows the font style presets from createFontStyles in a RecyclerView, drawing each with a
 * TextStyleFontView set to that preset's colors, font, stroke and size. The list is loaded once
 * when the adapter is built. borderDisabled, when set, hides every preset's border from the next
 * bind on. Taps go to FontClickListener, which receives this adapter and the tapped preset.
 */
package cutout.ui

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.defaults.createFontStyles
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextStyleBinding
import com.melvovan.drararix.module.cutout.view.TextStyleFontView

class TextStyleAdapter2(context: Context, @JvmField val listener: (TextStyleFontInfo) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class TextStyleViewHolder(val binding: CutoutItemTextStyleBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val fonts = arrayListOf<TextStyleFontInfo>()

    /**
     * This is read only during bind, so rows show a change only after they are notified and
     * rebound.
     */
    var borderDisabled = false

    init {
        fonts.addAll(createFontStyles(context))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CutoutItemTextStyleBinding.inflate(inflater, parent, false)
        return TextStyleViewHolder(binding)
    }

    override fun getItemCount(): Int = fonts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textStyle = fonts[position]
        val textStyleHolder = holder as TextStyleViewHolder
        val binding = textStyleHolder.binding

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Inner gaps are 4dp per side, which makes 8dp between neighbours, and the first and last
        // rows get 16dp on their outer side; at density 3 that is 12.5 → 12 px and 48.5 → 48 px.
        layoutParams.marginStart = (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
        if (position == 0) {
            layoutParams.marginStart = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        }

        layoutParams.marginEnd = (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
        // Both margins are set on every bind, so a recycled view never keeps an edge margin from
        // another position.
        if (position == fonts.size - 1) {
            layoutParams.marginEnd = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        }
        binding.root.layoutParams = layoutParams

        val textStyleFontView: TextStyleFontView = binding.textStyleView
        // A border is drawn only when the preset asks for one and borderDisabled is false.
        textStyleFontView.applyStyle(
            textStyle.textColor,
            textStyle.assetsFont,
            textStyle.textBackgroundColor,
            textStyle.textBackgroundEndColor,
            textStyle.textLayerBackgroundColor,
            textStyle.textLayerBackgroundEndColor,
            textStyle.textStrokeColor,
            textStyle.textStrokeWidth,
            textStyle.showBorder && !borderDisabled,
            textStyle.textSize,
            textStyle.isFontAdjustBaseline,
            false
        )

        binding.root.setOnClickListener(
            FontClickListener(
                this,
                textStyle
            )
        )
    }

}
