/*
 * Shows designer generation models as selectable rows, each with its descriptions and point cost.
 * The init block builds the rows once, using mainland or overseas names, drops modelType 1 outside
 * mainland, and submits the list. bind reads the distribution, isVip and selectedPosition to
 * choose each row's price, colors and background. A tap goes to ItemSelectClickListener, and
 * setSelectedModel moves the selection by model type, redrawing only the two rows involved.
 */
package app.main.designer

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import app.providers.setGradientRippleBackground
import app.providers.setRippleBackground
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemDesignerModelBinding
import base.BaseBindingAdapter

class DesignerModelAdapter(private val context: Context, @JvmField val callback: (Int) -> Unit) :
    BaseBindingAdapter<DesignerModelData, ItemDesignerModelBinding>(ModelBindingInflater) {

    /**
     * Colors are in #AARRGGBB form, so every stop has alpha 0x26, which keeps the selected row's
     * gradient faint.
     */
    private val gradientColors = intArrayOf(
        Color.parseColor("#26B9FBFF"),
        Color.parseColor("#265EA9F9"),
        Color.parseColor("#265555FF"),
        Color.parseColor("#26DD55FF")
    )

    /**
     * An index into the submitted list, not a modelType. It starts on the first row, which is
     * geminiPro in both distributions.
     */
    @JvmField var selectedPosition = 0

    // A change redraws every row, since bind picks each row's price by it.
    var isVip = false
        set(value) {
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        }

    init {
        val isMainland = AppConfig.distribution().isMainland()
        val geminiPro = DesignerModelData(
            context.getString(if (isMainland) R.string.key_designer_model_gemini_cn_pro else R.string.key_designer_model_gemini_pro),
            6,
            context.getString(R.string.key_designer_gemini_desc1),
            context.getString(R.string.key_designer_gemini_desc3_high),
            10,
            8,
            10,
            8
        )
        val gemini = DesignerModelData(
            context.getString(if (isMainland) R.string.key_designer_model_gemini_cn else R.string.key_designer_model_gemini),
            5,
            context.getString(R.string.key_designer_gemini_desc1),
            context.getString(R.string.key_designer_gemini_desc3),
            3,
            3,
            3,
            3
        )
        val flux = DesignerModelData(
            context.getString(if (isMainland) R.string.key_designer_model_flux_cn else R.string.key_designer_model_flux),
            1,
            context.getString(R.string.key_designer_flux_desc1),
            context.getString(R.string.key_designer_flux_desc2),
            10,
            5,
            20,
            10
        )

        var data = listOf(
            geminiPro,
            gemini,
            flux
        )
        // Outside mainland, rows with modelType 1 are removed, so row indices differ between the
        // two distributions.
        if (!isMainland) {
            data = data.filter { it.modelType != 1 }
        }
        submitList(data)
    }

    override fun bind(itemBinding: ItemDesignerModelBinding, item: DesignerModelData, index: Int) {
        itemBinding.modelTv.text = item.modelName
        itemBinding.batchModeTv.text = item.desc1
        itemBinding.modelDescTv.text = item.desc2

        val isMainland = AppConfig.distribution().isMainland()
        // The price comes from one of four fields: the distribution picks the oversea or the plain
        // pair, and isVip picks the advance field within that pair.
        val consumePoints = if (!isMainland) {
            if (isVip) item.advanceOverseaConsumePoints else item.overseaConsumePoints
        } else {
            if (isVip) item.advanceConsumePoints else item.consumePoints
        }
        itemBinding.consumePointsTv.text = consumePoints.toString()

        val normalColor = ContextCompat.getColor(itemBinding.root.context, R.color.color8C8B99)
        val selectColor = ContextCompat.getColor(itemBinding.root.context, R.color.color5555FF)

        // Only the row at selectedPosition gets the accent color and the gradient background, and
        // every other row gets the grey tint. When the selection moves, the old row and the new
        // row must both be rebound.
        if (selectedPosition == index) {
            itemBinding.batchModeTv.setTextColor(selectColor)
            itemBinding.consumePointsTv.setTextColor(selectColor)
            itemBinding.diamondIv.imageTintList = ColorStateList.valueOf(selectColor)
            // Each density expression converts dp to pixels, rounding by adding 0.5: at density 3,
            // 12dp gives 36.5f and 2dp gives 6 after toInt.
            itemBinding.root.setGradientRippleBackground(
                Resources.getSystem().displayMetrics.density * 12 + 0.5f, GradientDrawable.Orientation.TOP_BOTTOM, gradientColors,
                (Resources.getSystem().displayMetrics.density * 2 + 0.5f).toInt(), ContextCompat.getColor(itemBinding.root.context, R.color.color5555FF)
            )
        } else {
            itemBinding.batchModeTv.setTextColor(normalColor)
            itemBinding.consumePointsTv.setTextColor(normalColor)
            itemBinding.diamondIv.imageTintList = ColorStateList.valueOf(normalColor)
            itemBinding.root.setRippleBackground(
                Resources.getSystem().displayMetrics.density * 12 + 0.5f, ContextCompat.getColor(context, R.color.color7FEEEEF0)
            )
        }

        // Each bind sets a new listener that carries this row's current index and item.
        itemBinding.root.setOnClickListener(ItemSelectClickListener(this, index, item))
    }

    /** Moves the selection to the row of modelType, redrawing the old and the new row. */
    fun setSelectedModel(modelType: Int) {
        // Returns -1 when no row has this modelType, for example modelType 1 outside mainland. In
        // that case, as when the row is already selected, nothing changes.
        val newPosition = items.indexOfFirst { it.modelType == modelType }
        if (newPosition != -1 && newPosition != selectedPosition) {
            // The old index is kept so that both the previously selected row and the newly
            // selected row are redrawn.
            val oldPos = selectedPosition
            selectedPosition = newPosition
            notifyItemChanged(oldPos)
            notifyItemChanged(selectedPosition)
        }
    }
}
