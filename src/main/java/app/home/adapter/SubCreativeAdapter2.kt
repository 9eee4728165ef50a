/*
 * Binds template items into a two-column card layout. Each card's image size is worked out from
 * the screen width and the item's aspect ratio. Glide then loads the image with rounded corners,
 * the title fades in, and a tap on the image sends the item to the dispatcher.
 */
package app.home.adapter

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.file.ScreenUtils
import app.core.ui.BindingListAdapter
import app.image.ImageOptions
import app.image.TransformHelper
import app.main.export.TaltaLixTemplate
import app.ui.actions2.ItemActionDispatcher
import app.view.anim.fadeInTransition
import app.view.anim.radius
import com.bumptech.glide.Glide
import com.google.android.material.shape.ShapeAppearanceModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding

class SubCreativeAdapter2(val clickListener: ItemActionDispatcher) :
    BindingListAdapter<ItemSubCreativeBinding, TaltaLixTemplate>(
        ItemSubCreativeBinding::inflate,
    ) {
    private val spanCount = 2
    private val itemSpace: Int = 16.dp
    /**
     * Subtracts three gaps (left, middle and right) from the screen width, then halves the rest.
     * If 16.dp is 48 px on a 1080 px screen, the result is (1080 - 144) / 2 = 468.
     */
    val imageWidth = (ScreenUtils.getScreenWidth() - itemSpace * (spanCount + 1)) / 2
    val cornerOptions = ImageOptions()
    val shapeAppearanceModel: ShapeAppearanceModel = run {
        val cornerRadius: Float = 16.dp.toFloat()
        ShapeAppearanceModel.Builder().setAllCornerSizes(cornerRadius).build()
    }


    override fun bindItem(binding: ItemSubCreativeBinding, data: TaltaLixTemplate, position: Int) {
        binding.image.radius = 16.dp

        binding.image.updateLayoutParams {
            width = imageWidth
            // The height follows the item's aspect ratio. A ratio of 0.75 gives 468 / 0.75 = 624;
            // toInt drops any fraction.
            height = (imageWidth / data.aspectRatioValue).toInt()
        }

        // With spanCount 2, only positions 0 and 1 count as the first row and get the extra top
        // margin.
        val isFirstRow = position / spanCount == 0
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = 8.dp
            marginEnd = 8.dp
            topMargin = if (isFirstRow) 10.dp else 0
            bottomMargin = 16.dp
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.image.setShapeAppearanceModel(shapeAppearanceModel)

        Glide.with(binding.image)
            .load(data.templateUrl)
            .placeholder(R.drawable.shape_default_view)
            .error(R.drawable.shape_default_view)
            .apply(TransformHelper.bitmapTransform(cornerOptions))
            .into(binding.image)

        binding.titleTv.text = data.templateName
        binding.titleTv.fadeInTransition(false)

        // Only the image handles taps, not the title or the whole card.
        binding.image.setOnClickListener { clickListener.invoke(data) }
    }
}
