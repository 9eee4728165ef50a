/*
 * Binds CutoutTemplate entries into a two-column grid of cards, using the same screen-derived
 * column width and first-row top margin as the creative grid. bind sizes the card from that width
 * and the item's ratio, loads the rounded image with Glide, and shows the title only when
 * titleShow is 1 and the name is non-empty. Taps on a card pass the item, typed as Any, to the
 * optional listener.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import base.BaseBindingAdapter
import app.file.ScreenUtils
import app.glide.RequestTransform
import app.providers.setVisibleOnMainThread
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemTemplateListBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate

// Converts dp to pixels, rounded to the nearest pixel.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

/**
 * isVipUser is mutable but is read only inside bind, so a change shows up only on cards bound
 * after it.
 */
class TemplateListAdapterDelegate(var isVipUser: Boolean, val listener: ((Any) -> Unit)?) :
    BaseBindingAdapter<CutoutTemplate, ItemTemplateListBinding>(TemplateListInflater) {

    private val cardWidth: Int
    private val roundCorners = RequestTransform()

    init {
        cardWidth = run {
            val screenWidth = ScreenUtils.getScreenWidth()
            val margins = screenWidth - (16.dp * 3)
            margins / 2
        }
    }

    override fun bind(binding: ItemTemplateListBinding, data: CutoutTemplate, position: Int) {
        val layoutParams = binding.cardView.layoutParams
        layoutParams.width = cardWidth
        // Height follows the ratio: a 468 px card with ratio 0.5 becomes 936 px tall.
        layoutParams.height = (cardWidth / data.widthHeightRatio()).toInt()
        binding.cardView.layoutParams = layoutParams

        val isFirstRow = position / 2 == 0
        val containerLayoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = 8.dp
            marginEnd = 8.dp
            topMargin = if (isFirstRow) 10.dp else 0
            bottomMargin = 16.dp
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.root.layoutParams = containerLayoutParams

        binding.vipIcon.setVisibleOnMainThread(data.vipTag == 1 && isVipUser)
        Glide.with(binding.image)
            .load(data.materialUrl)
            .placeholder(R.drawable.shape_default_image_16)
            .error(R.drawable.shape_default_image_16)
            .transition(DrawableTransitionOptions.with(roundCorners))
            .into(binding.image)
        binding.titleTv.text = data.templateName
        binding.titleTv.setVisibleOnMainThread (data.titleShow == 1 && !data.templateName.isNullOrEmpty())

        // Only categoryId 1 or 2 gets a 1 dp outline; every other category is drawn without a
        // stroke.
        binding.cardView.strokeWidth = if (data.categoryId == 1 || data.categoryId == 2) 1.dp else 0
        binding.cardView.setOnClickListener {
            listener?.invoke(data)
        }
    }
}
