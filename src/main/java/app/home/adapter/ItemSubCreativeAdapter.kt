/*
 * Binds TaltaLixInfo items to rounded image cards sized for two columns. Card width is worked out
 * once in init from the screen width. Each bind sets the height from the item's ratio, sets the
 * margins, loads the image with Glide and forwards clicks to listener.
 */
package app.home.adapter

import adapters.BaseBindingAdapter
import android.content.res.Resources
import android.view.ViewGroup
import app.file.ScreenUtils
import app.providers.setRippleForeground
import app.providers.setVisibleOnMainThread
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding
import com.melvovan.drararix.module.main.export.data.TaltaLixInfo
import app.templates.handlers.ResultHandler

class MyMiumCategoryDetailAdapter(
    val listener: ResultHandler,
) : BaseBindingAdapter<TaltaLixInfo, ItemSubCreativeBinding>(ItemSubCreativeBinding::inflate) {
    /**
     * Computed only once, so it keeps the screen width measured when the adapter was built.
     */
    val itemWidth: Int
    val transformation = com.bumptech.glide.request.RequestOptions()
    /**
     * One shape instance is shared by every card. Its corners use the same 16dp radius as the
     * ripple in bind.
     */
    val shapeModel =
        ShapeAppearanceModel.Builder().setAllCornerSizes(16.dpFloat).build()

    init {
        val screenWidth = ScreenUtils.screenWidth()
        val spacing = 16.dpInt
        // Three 16dp gaps (two edges and the gutter) are split between two cards. At density 3 on
        // a 1080 px screen, spacing is 48 px, so itemWidth = (1080 − 144) / 2 = 468 px.
        itemWidth = (screenWidth - spacing * 3) / 2
    }

    /** Converts dp to whole pixels, rounded to the nearest pixel. */
    private val Int.dpInt: Int
        get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

    /** Converts dp to pixels, offset by half a pixel like [dpInt] but not truncated. */
    private val Int.dpFloat: Float
        get() = Resources.getSystem().displayMetrics.density * this + 0.5f

    override fun bind(binding: ItemSubCreativeBinding, data: TaltaLixInfo, position: Int) {
        binding.image.setRippleForeground(16.dpFloat)
        val layoutParams = binding.image.layoutParams
        layoutParams.width = itemWidth
        // Height is width divided by ratio, so ratio is width over height. A 468 px card with
        // ratio 0.75 is 624 px tall.
        layoutParams.height = (itemWidth / data.ratio()).toInt()
        binding.image.layoutParams = layoutParams

        // Positions 0 and 1 fall in the first row and get 10dp of top space. Position 2 gives 2/2
        // = 1, so it gets none.
        val isFirstRow = position / 2 == 0

        // Every margin and size is set on each bind, so no values from a recycled view remain.
        val marginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.marginStart = 8.dpInt
        marginLayoutParams.marginEnd = 8.dpInt
        marginLayoutParams.topMargin = if (isFirstRow) 10.dpInt else 0
        marginLayoutParams.bottomMargin = 16.dpInt
        marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        marginLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.root.layoutParams = marginLayoutParams

        binding.image.shapeAppearanceModel = shapeModel

        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as one still loading.
        Glide.with(binding.image)
            .load(data.imageUrl())
            .placeholder(com.melvovan.drararix.lib.base.R.drawable.shape_default_view)
            .error(com.melvovan.drararix.lib.base.R.drawable.shape_default_view)
            .apply(m3.j_2.b(transformation))
            .into(binding.image)

        binding.titleTv.text = data.title()
        binding.titleTv.setVisibleOnMainThread(false)

        binding.image.setOnClickListener { listener(data) }
    }
}
