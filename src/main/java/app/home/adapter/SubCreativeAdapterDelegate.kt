/*
 * Binds CutoutTemplate entries into a two-column grid of rounded image cards. The constructor
 * computes one column width from the screen width and builds a single corner shape, and every bind
 * reuses both. bind sizes the image from that width and the item's ratio, adds a top margin only
 * for the first row, and loads the image with Glide. The title shows only when titleShow is 1 and
 * the name is non-empty, and taps on the image go to the optional click handler.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import app.base.BaseBindingAdapter
import app.billing.ShapeAppearanceHelper
import app.file.ScreenUtils
import app.glide.RequestTransform
import app.providers.setRippleForeground
import app.providers.setVisibleOnMainThread
import app.templates.handlers.TemplateClickHandler
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate

// Converts dp to pixels, rounded to the nearest pixel.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

/**
 * Unlike dp, this keeps the fraction: 16 at density 3 yields 48.5f.
 */
private val Int.dpFloat: Float
    get() = Resources.getSystem().displayMetrics.density * this + 0.5f

class SubCreativeAdapterDelegate(
    private val clickHandler: TemplateClickHandler?,
) : BaseBindingAdapter<CutoutTemplate, ItemSubCreativeBinding>(
    CreativeInflater,
) {
    private val itemWidth: Int
    private val shapeModel: ShapeAppearanceModel
    private val roundCorners = RequestTransform()

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        // Three 16 dp gutters are subtracted and the rest is split into two columns; a 1080 px
        // screen at density 3 gives (1080 - 144) / 2 = 468 px.
        val margins = screenWidth - (16.dp * 3)
        itemWidth = margins / 2

        shapeModel = ShapeAppearanceHelper.buildWithCornerSize(16.dpFloat, ShapeAppearanceModel.Builder())
    }

    override fun bind(
        binding: ItemSubCreativeBinding,
        data: CutoutTemplate,
        position: Int,
    ) {
        binding.image.setRippleForeground(16.dpFloat)

        val layoutParams = binding.image.layoutParams
        layoutParams.width = itemWidth
        layoutParams.height = (itemWidth / data.widthHeightRatio()).toInt()
        binding.image.layoutParams = layoutParams

        // Positions 0 and 1 form the first row, and only those cards get the 10 dp top margin.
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

        binding.image.shapeAppearanceModel = shapeModel
        Glide.with(binding.image)
            .load(data.materialUrl)
            .placeholder(R.drawable.shape_default_view)
            .error(R.drawable.shape_default_view)
            .transition(m3.j_2.b(roundCorners))
            .into(binding.image)

        binding.titleTv.text = data.templateName
        binding.titleTv.setVisibleOnMainThread(data.titleShow == 1 && !data.templateName.isNullOrEmpty())
        binding.image.setOnClickListener { clickHandler?.onTemplateClick(data) }
    }
}
