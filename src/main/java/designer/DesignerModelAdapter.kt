/*
 * Lists the designer models with their point cost and highlights the row at `selectedIndex`. The
 * init block builds three fixed entries, choosing names by region from AppConfig's distribution.
 * It hands them to BindingListAdapter, which inflates rows through ModelItemInflater and calls
 * `bindItem` for each one. `bindItem` picks one of four cost fields from the region and `isVip`,
 * then styles the row as selected or plain. Taps go to SelectItemClickListener. Changing
 * `selectedIndex` or `isVip` only affects rows when they are rebound.
 */
package designer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import app.core.ui.BindingListAdapter
import app.view.anim.ViewUtils
import brabeto.ProgressUpdateCallback
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemDesignerModelBinding

class DesignerModelAdapter(
    val context: Context,
    val callback: ProgressUpdateCallback
) : BindingListAdapter<ItemDesignerModelBinding, DesignerModelData>(ModelItemInflater) {

    /**
     * These are ARGB colours with alpha 0x26, about 15% opacity, used only for the selected row's
     * gradient fill.
     */
    val gradientColors = intArrayOf(
        "#26B9FBFF".toColorInt(),
        "#265EA9F9".toColorInt(),
        "#265555FF".toColorInt(),
        "#26DD55FF".toColorInt()
    )

    /**
     * This is compared against adapter positions, so by default the first submitted entry is
     * highlighted.
     */
    var selectedIndex = 0
    /**
     * When true, `bindItem` shows the advance* cost fields instead of the standard ones.
     */
    var isVip = false

    init {
        // This region flag selects both the model names and, below, whether type-1 models are
        // kept.
        val isCn = AppConfig.distribution().isMainland()

        val list = listOf(
            DesignerModelData(
                context.getString(
                    if (isCn) R.string.key_designer_model_gemini_cn_pro else R.string.key_designer_model_gemini_pro
                ),
                6,
                context.getString(R.string.key_designer_gemini_desc1),
                context.getString(R.string.key_designer_gemini_desc3_high),
                10, 8, 10, 8
            ),
            DesignerModelData(
                context.getString(
                    if (isCn) R.string.key_designer_model_gemini_cn else R.string.key_designer_model_gemini
                ),
                5,
                context.getString(R.string.key_designer_gemini_desc1),
                context.getString(R.string.key_designer_gemini_desc3),
                3, 3, 3, 3
            ),
            DesignerModelData(
                context.getString(
                    if (isCn) R.string.key_designer_model_flux_cn else R.string.key_designer_model_flux
                ),
                1,
                context.getString(R.string.key_designer_flux_desc1),
                context.getString(R.string.key_designer_flux_desc2),
                10, 5, 20, 10
            ),
        )
        // Outside mainland, models of type 1 are not offered
        submitList(if (isCn) list else list.filterNot { it.modelType == 1 })
    }

    override fun bindItem(binding: ItemDesignerModelBinding, data: DesignerModelData, position: Int) {
        binding.modelTv.text = data.modelName
        binding.batchModeTv.text = data.desc1
        binding.modelDescTv.text = data.desc2

        val isCn = AppConfig.distribution().isMainland()
        // Example: an overseas VIP user sees `advanceOverseaConsumePoints`, while a mainland
        // non-VIP user sees `consumePoints`.
        val consumePoints = if (!isCn) {
            if (isVip) data.advanceOverseaConsumePoints else data.overseaConsumePoints
        } else {
            if (isVip) data.advanceConsumePoints else data.consumePoints
        }
        binding.consumePointsTv.text = consumePoints.toString()

        val colorHint = ContextCompat.getColor(binding.root.context, R.color.color8C8B99)
        val colorBlue = ContextCompat.getColor(binding.root.context, R.color.color5555FF)
        // The selected row gets blue text and diamond tint and a 12dp-corner gradient background
        // with a 2dp blue stroke. Other rows get grey text on a plain rounded background, so every
        // bind resets both styles.
        if (selectedIndex == position) {
            binding.batchModeTv.setTextColor(colorBlue)
            binding.consumePointsTv.setTextColor(colorBlue)
            binding.diamondIv.imageTintList = ColorStateList.valueOf(colorBlue)
            ViewUtils.setGradientStrokeBackground(
                binding.root,
                12.dpToPx<Float>(),
                GradientDrawable.Orientation.TOP_BOTTOM,
                gradientColors,
                2.dpToPx<Int>(),
                ContextCompat.getColor(binding.root.context, R.color.color5555FF),
                30
            )
        } else {
            binding.batchModeTv.setTextColor(colorHint)
            binding.consumePointsTv.setTextColor(colorHint)
            binding.diamondIv.imageTintList = ColorStateList.valueOf(colorHint)
            ViewUtils.setRoundBackground(
                binding.root,
                12.dpToPx<Float>(),
                ContextCompat.getColor(context, R.color.color7FEEEEF0),
                30
            )
        }
        // A new listener is made on every bind and captures the position and data as bound at that
        // moment.
        binding.root.setOnClickListener(SelectItemClickListener(this, position, data))
    }
}
