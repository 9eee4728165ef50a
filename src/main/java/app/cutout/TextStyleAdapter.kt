/*
 * Shows a list of preset text styles and reports a tapped style through onStyleClick with
 * ActionHandler.TEXT_STYLE_CLICK. The style list is loaded once from ColorFilter.loadStyles when
 * the adapter is created and is not changed afterwards. Each row draws its style preview through
 * setStyle when it is bound.
 */
package app.cutout

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cutout.taltalix.ActionHandler
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextStyleBinding
import media.convert.ColorFilter

class TextStyleAdapter(
    context: Context,
    private val onStyleClick: (actionHandler: ActionHandler, extra: Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only at bind time. When true it hides every style's border, but rows that are already
     * bound keep their old look until they are rebound.
     */
    var hideBorder = false

    private val styles = ArrayList<TextStyleFontInfo>()

    init {
        styles.addAll(ColorFilter.loadStyles(context))
    }

    override fun getItemCount(): Int {
        return styles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            CutoutItemTextStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TextStyleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TextStyleViewHolder).binding.let { binding ->
            val item = styles[position]
            // The first item gets a 16dp start margin and the last a 16dp end margin. All other
            // sides get 4dp, so two neighboring items sit 8dp apart.
            binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (position == 0) {
                    marginStart = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                } else {
                    marginStart = (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
                }
                if (position == styles.size - 1) {
                    marginEnd = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
                } else {
                    marginEnd = (Resources.getSystem().displayMetrics.density * 4 + 0.5f).toInt()
                }
            }
            // The border shows only if the style asks for it and hideBorder is false.
            binding.textStyleView.setStyle(
                item.textColor,
                item.assetsFont,
                item.textBackgroundColor,
                item.textBackgroundEndColor,
                item.textLayerBackgroundColor,
                item.textLayerBackgroundEndColor,
                item.textStrokeColor,
                item.textStrokeWidth,
                item.showBorder && !hideBorder,
                item.textSize,
                item.isFontAdjustBaseline, false
            )
            // The whole item is passed as the extra, so the receiver gets every style field.
            binding.root.setOnClickListener {
                onStyleClick(ActionHandler.TEXT_STYLE_CLICK, item)
            }
        }
    }

    inner class TextStyleViewHolder(val binding: CutoutItemTextStyleBinding) : RecyclerView.ViewHolder(binding.root)
}
