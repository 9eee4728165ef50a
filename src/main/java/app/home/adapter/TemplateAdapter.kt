/*
 * Sizes and fills cutout template cards, with spacing and borders chosen by each template's
 * category. bindItem works out width, image height, outer height and margins per category and
 * writes them to the card and root layout params. It then loads the image, sets the name and VIP
 * badge, and blurs cards from index seven on. A tap reports the item and whether its card is
 * blurred.
 */
package app.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.file.ScreenUtils
import app.core.ui.BindingListAdapter
import app.view.anim.ViewUtils
import app.view.blur.BlurRenderer
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate

class TemplateAdapter(
    val vipEnabled: Boolean,
    val callback: TemplateClickHandler
) : BindingListAdapter<CutoutTemplate, ItemPsTemplateBinding>(
    PsTemplateInflater.INFLATER
) {

    /**
     * Three columns across the screen minus four 16-unit gaps; e.g. with 16.dp as 48 px on a 1080
     * px screen, (1080 - 192) / 3 = 296.
     */
    val columnWidth =
        (ScreenUtils.screenWidth() - 16.dp * 4) / 3
    val wideItemWidth = 120.dp

    override fun bindItem(
        binding: ItemPsTemplateBinding,
        item: CutoutTemplate,
        position: Int
    ) {
        val itemWidth: Int
        val paddingStart: Int
        val paddingEnd: Int
        val imageHeight: Int
        val viewHeight: Int

        // Every branch must assign all five vals, so a new category has to set each one or the
        // code won't compile.
        when (item.categoryId) {
            1 -> {
                itemWidth = columnWidth
                // Edge cards get 16 on the outer side and inner cards 8 per side, so neighbours
                // sit 16 apart.
                paddingStart = if (position == 0) 16.dp else 8.dp
                paddingEnd = if (position == this.items.size - 1) 16.dp else 8.dp
                // Image height follows the template's width/height ratio and is truncated; e.g.
                // width 296 and ratio 0.75 give 394.
                imageHeight = (itemWidth / item.widthHeightRatio()).toInt()
                viewHeight = imageHeight
                binding.cardView.setStrokeWidth(
                    if (position == this.items.size - 1) 0 else 1.dp
                )
            }

            2 -> {
                itemWidth = wideItemWidth
                paddingStart = if (position == 0) 16.dp else 6.dp
                paddingEnd = if (position == this.items.size - 1) 16.dp else 6.dp
                imageHeight = (itemWidth / item.widthHeightRatio()).toInt()
                // The outer view fills the parent's height while the card keeps its ratio-based
                // height.
                viewHeight = ViewGroup.LayoutParams.MATCH_PARENT
                binding.cardView.setStrokeWidth(
                    if (position == this.items.lastIndex) 0 else 1.dp
                )
            }

            else -> {
                itemWidth = wideItemWidth
                paddingStart = if (position == 0) 16.dp else 6.dp
                paddingEnd = if (position == this.items.size - 1) 16.dp else 6.dp
                imageHeight = (itemWidth / item.widthHeightRatio()).toInt()
                viewHeight = ViewGroup.LayoutParams.MATCH_PARENT
                // Other categories never draw a border, while 1 and 2 drop it only on the last
                // card.
                binding.cardView.setStrokeWidth(0)
            }
        }

        binding.cardView.updateLayoutParams {
            width = itemWidth
            height = imageHeight
        }

        // The cast requires the parent to supply MarginLayoutParams; assigning them back makes the
        // view lay out again with the new margins and size.
        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = paddingStart
        layoutParams.marginEnd = paddingEnd
        layoutParams.width = itemWidth
        layoutParams.height = viewHeight
        binding.root.layoutParams = layoutParams

        // The badge shows only when the item is tagged VIP and the adapter was built with
        // vipEnabled.
        ViewUtils.setVisible(binding.vipIcon, item.vipTag == 1 && vipEnabled)
        Glide.with(binding.image)
            .load(item.materialUrl)
            .placeholder(R.drawable.shape_default_image_16)
            .into(binding.image)

        if (item.templateName.isNullOrEmpty().not()) {
            binding.templateNameTv.visibility = View.VISIBLE
            binding.templateNameTv.text = item.templateName
        } else {
            binding.templateNameTv.visibility = View.GONE
        }

        // Views are reused, so blur is set up again on each bind from index seven on and hidden
        // explicitly for earlier positions.
        if (position >= 7) {
            binding.blurView.visibility = View.VISIBLE
            val radius = 2f
            binding.blurView.setupWith(binding.frameLayout).apply {
                setFrameClearDrawable(binding.frameLayout.background)
                setBlurAlgorithm(BlurRenderer(binding.frameLayout.context))
                setBlurRadius(radius)
            }
        } else {
            binding.blurView.visibility = View.GONE
        }

        binding.cardView.setOnClickListener {
            // Items from index 7 on, under the blur, count as a "more" tap; the position is the one
            // captured at bind time.
            callback.invoke(item, position >= 7)
        }
    }
}
