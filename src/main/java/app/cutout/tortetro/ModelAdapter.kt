/*
 * Offers a fixed list of image models as selectable rows, each showing a name, batch and
 * description text, and a point cost. The list is built once at construction from string
 * resources. Names are chosen by distribution region, and the type 1 model is dropped outside the
 * mainland. bindItem reads vipPricing and selectedPosition each time a row is bound, so the cost
 * shown and the highlighted row follow their values at that moment. Row clicks go to
 * ModelClickListener with the adapter, position and option.
 */
package app.cutout.tortetro

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import app.providers.setGradientRippleBackground
import app.providers.setRippleBackground
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroModelBinding
import ime.insets.ModelSelectListener
import adapter.BaseBindingAdapter

internal class ModelAdapter(
    val context: Context,
    val listener: ModelSelectListener
) : BaseBindingAdapter<ModelOption, CutoutItemTorteTroModelBinding>(ModelBindingInflater) {

    /**
     * When true, bindItem shows the VIP point field for the current region instead of the regular
     * one.
     */
    var vipPricing = false

    /**
     * Index of the highlighted row. The default of 1 falls on the modelType 5 option in both
     * region lists, because the filtered entry is last and removing it does not shift earlier
     * indices.
     */
    var selectedPosition = 1

    val gradientColors = intArrayOf(
        "#26B9FBFF".toColorInt(),
        "#265EA9F9".toColorInt(),
        "#265555FF".toColorInt(),
        "#26DD55FF".toColorInt()
    )

    init {
        // Region is read once here for names and filtering; bindItem reads it again for pricing.
        val isMainland = AppConfig.distribution().isMainland
        submitList(
            listOf(
                ModelOption(
                    name = context.getString(
                        if (!isMainland) R.string.key_designer_model_gemini_pro else R.string.key_designer_model_gemini_cn_pro
                    ),
                    modelType = 6,
                    batchMode = context.getString(R.string.key_designer_gemini_desc1),
                    description = context.getString(R.string.key_designer_gemini_desc3_high),
                    pointsIntl = 8, pointsCn = 10,
                    pointsIntlVip = 8, pointsCnVip = 10
                ),
                ModelOption(
                    name = context.getString(
                        if (!isMainland) R.string.key_designer_model_gemini else R.string.key_designer_model_gemini_cn
                    ),
                    modelType = 5,
                    batchMode = context.getString(R.string.key_designer_gemini_desc1),
                    description = context.getString(R.string.key_designer_gemini_desc3),
                    pointsIntl = 3, pointsCn = 3,
                    pointsIntlVip = 3, pointsCnVip = 3
                ),
                ModelOption(
                    name = context.getString(
                        if (!isMainland) R.string.key_designer_model_flux else R.string.key_designer_model_flux_cn
                    ),
                    modelType = 1,
                    batchMode = context.getString(R.string.key_designer_flux_desc1),
                    description = context.getString(R.string.key_designer_flux_desc2),
                    pointsIntl = 5, pointsCn = 10,
                    pointsIntlVip = 10, pointsCnVip = 20
                )
            // Model type 1 is only offered on the mainland distribution.
            ).let { if (isMainland) it else it.filterNot { item -> item.modelType == 1 } }
        )
    }

    override fun bindItem(
        binding: CutoutItemTorteTroModelBinding,
        data: ModelOption,
        position: Int
    ) {
        binding.apply {
            modelTv.text = data.name
            batchModeTv.text = data.batchMode
            modelDescTv.text = data.description

            // The cost comes from one of four fields, picked by region and vipPricing. For the
            // type 1 option, a mainland row with VIP pricing shows 20.
            val point = if (!AppConfig.distribution().isMainland) {
                if (vipPricing) {
                    data.pointsIntlVip
                } else {
                    data.pointsIntl
                }
            } else {
                if (vipPricing) {
                    data.pointsCnVip
                } else {
                    data.pointsCn
                }
            }
            consumePointsTv.text = point.toString()

            // Uses the system display density rather than the context's. With density 3 the corner
            // radius is 12 × 3 + 0.5 = 36.5 px, and the stroke width is 2 × 3 + 0.5 = 6.5,
            // truncated to 6.
            val density = Resources.getSystem().displayMetrics.density
            val radius = 12.times(density) + 0.5f

            // Only the row whose index equals selectedPosition is highlighted, and an index
            // outside the list highlights none. Both branches set the text colors, icon tint and
            // background, so each bind overwrites the previous look.
            if (selectedPosition == position) {
                ContextCompat.getColor(root.context, R.color.color5555FF).let {
                    batchModeTv.setTextColor(it)
                    consumePointsTv.setTextColor(it)
                    diamondIv.imageTintList = ColorStateList.valueOf(it)
                }
                root.setGradientRippleBackground(
                    radius = radius,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM,
                    gradientColors = gradientColors,
                    strokeWidth = (2.times(density) + 0.5f).toInt(),
                    strokeColor = ContextCompat.getColor(
                        root.context,
                        R.color.color5555FF
                    ),
                    rippleColor = 30
                )
            } else {
                ContextCompat.getColor(root.context, R.color.color8C8B99).let {
                    batchModeTv.setTextColor(it)
                    consumePointsTv.setTextColor(it)
                    diamondIv.imageTintList = ColorStateList.valueOf(it)
                }
                root.setRippleBackground(
                    radius = radius,
                    bgColor = ContextCompat.getColor(context, R.color.color7FEEEEF0),
                    rippleColor = 30
                )
            }
            // A new listener is attached on every bind, holding this bind's position and option.
            root.setOnClickListener(ModelClickListener(this@ModelAdapter, position, data))
        }
    }
}
