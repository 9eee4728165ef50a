/*
 * Builds a layout holder that inflates LayoutBrabeToBinding into the given ConstraintLayout and
 * fills its recycler with three fixed guide cards. The cards live in a lazily built GuideBinder,
 * and the first access to it is in init, so the list is built while the holder is being
 * constructed. Each card pairs a region-dependent image with a localized title, a description and
 * a two-color gradient.
 */
package app.main

import brabeto.BrabeToFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.cutout.support.MultiActionSupplier
import app.cutout.support.TextPaintFactory
import app.layout.BaseCustomLayout
import app.main.designer.GuideBinder
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.R as MainR
import com.melvovan.drararix.module.main.databinding.LayoutBrabeToBinding
import designer.model.DesignerItem

/**
 * The fragment supplies only its lifecycle, and textPaintFactory is handed to the base layout as
 * onLayoutRemoved.
 */
class BrabeToHolder(
    fragment: BrabeToFragment,
    parentView: ConstraintLayout,
    val callback: MultiActionSupplier,
    textPaintFactory: TextPaintFactory
) : BaseCustomLayout<LayoutBrabeToBinding>(
    lifecycle = fragment.lifecycle,
    layoutParent = parentView,
    inflater = AI_DESIGNER_INFLATER,
    onLayoutRemoved = textPaintFactory
) {
    /**
     * Built on first access; the context of parentView is read at that moment.
     */
    private val guideBinder by lazy {
        GuideBinder().apply {
            val context = parentView.context
            val guideList = mutableListOf<DesignerItem>()
            // True whenever the distribution is not mainland; the choice only changes the three
            // images, while titles, descriptions and gradients stay the same for both regions.
            val isSeaChannel =
                !AppConfig.distribution().isMainland()
            val image1: Int
            val image2: Int
            val image3: Int
            if (isSeaChannel) { // Sea channel
                image1 = MainR.drawable.img_designer_01
                image2 = MainR.drawable.img_designer_02
                image3 = MainR.drawable.img_designer_03
            } else {
                // The mainland branch uses the _cn_ drawable variants in the same first, second,
                // third order.
                image1 = MainR.drawable.img_designer_cn_01
                image2 = MainR.drawable.img_designer_cn_02
                image3 = MainR.drawable.img_designer_cn_03
            }

            //First
            guideList.add(
                DesignerItem(
                    image = image1,
                    title = context.getString(R.string.key_designer_title_01),
                    desc = context.getString(R.string.key_designer_description_01),
                    gradient = intArrayOf(
                        ContextCompat.getColor(context, R.color.color255EF9B8),
                        ContextCompat.getColor(context, R.color.color2554BCF6)
                    )
                )
            )
            //Second
            guideList.add(
                DesignerItem(
                    image = image2,
                    title = context.getString(R.string.key_designer_title_02),
                    desc = context.getString(R.string.key_designer_description_02),
                    gradient = intArrayOf(
                        ContextCompat.getColor(context, R.color.color255E64F9),
                        ContextCompat.getColor(context, R.color.color25AF54F6)
                    )
                )
            )
            //Third
            guideList.add(
                DesignerItem(
                    image = image3,
                    title = context.getString(R.string.key_designer_title_03),
                    desc = context.getString(R.string.key_designer_description_03),
                    gradient = intArrayOf(
                        ContextCompat.getColor(context, R.color.color25F95E61),
                        ContextCompat.getColor(context, R.color.color25F68F54)
                    )
                )
            )

            // Passes the three items to the binder in the order they were added.
            submitList(guideList)
        }
    }

    init {
        // Assigning the adapter is the first read of guideBinder, so this line triggers the lazy
        // build above.
        binding.recycler.adapter = guideBinder
    }
}
