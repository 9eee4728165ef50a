/*
 * Binds cutout templates into a horizontal strip of image cards sized from each template's
 * widthHeightRatio, loads the material image with Glide, shows an optional title and reports image
 * taps to the constructor callback. Spacing depends on category: category 1 uses 6dp gaps and the
 * others 4dp, with 16dp at the list ends. Category 4 fixes the card width and derives its height,
 * while every other category fixes the height and derives the width.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import app.providers.setVisibleOnMainThread
import base.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.bumptech.glide.request.RequestOptions

class CreativeTemplateAdapter2(private val itemClick: (CutoutTemplate) -> Unit) :
    BaseBindingAdapter<CutoutTemplate, ItemSubCreativeBinding>(CreativeSubInflater) {

    /**
     * One RequestOptions instance is applied to every load.
     */
    private val requestOptions = RequestOptions()

    override fun bind(
        binding: ItemSubCreativeBinding,
        data: CutoutTemplate,
        position: Int
    ) {
        with(binding) {
            // This px value is used as both start and end margin for inner items.
            val startMarginDp = if (data.categoryId == 1) 6 else 4
            val startMarginPx = (Resources.getSystem().displayMetrics.density * startMarginDp + 0.5f).toInt()

            val marginStart = if (position == 0) {
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            } else {
                startMarginPx
            }

            val marginEnd = if (position == mItems.size - 1) {
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            } else {
                startMarginPx
            }

            // Category 4: the image gets a fixed 100dp width and a height of that width divided by
            // the ratio; at density 2 and ratio 0.5 that is 200px wide and 400px high. The root
            // takes the same width and fills its parent's height.
            if (data.categoryId == 4) {
                // step1: 获取宽度
                val newHeight = (Resources.getSystem().displayMetrics.density * 100 + 0.5f).toInt()
                // step2: 根据宽度获取高度
                val newWidth = (newHeight / data.widthHeightRatio()).toInt()
                val layoutParams = image.layoutParams
                layoutParams.width = newHeight
                layoutParams.height = newWidth
                image.layoutParams = layoutParams

                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = marginStart
                params.marginEnd = marginEnd
                params.width = newHeight
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.root.layoutParams = params

            } else {
                // step1: 获取高度
                val newHeight = (Resources.getSystem().displayMetrics.density * 100 + 0.5f).toInt()
                // step2: 根据高度获取宽度
                val newWidth = (data.widthHeightRatio() * newHeight).toInt()
                // Other categories: height is fixed at 100dp and width is ratio × height; at
                // density 2 and ratio 1.5 that is 200px high and 300px wide. The root matches that
                // width and wraps its height.
                val layoutParams = image.layoutParams
                layoutParams.width = newWidth
                layoutParams.height = newHeight
                image.layoutParams = layoutParams

                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                params.marginStart = marginStart
                params.marginEnd = marginEnd
                params.width = newWidth
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.root.layoutParams = params
            }
            
            // Placeholder and error show the same default shape, so a failed load looks the same
            // as a pending one.
            Glide.with(image)
                .load(data.materialUrl)
                .placeholder(R.drawable.shape_default_view)
                .error(R.drawable.shape_default_view)
                .apply(requestOptions)
                .into(image)

            titleTv.text = data.templateName

            // The title is shown only when titleShow is 1 and templateName is neither null nor
            // empty.
            titleTv.setVisibleOnMainThread(
                data.titleShow == 1 && !data.templateName.isNullOrEmpty()
            )

            // Only the image takes clicks, not the whole card.
            image.setOnClickListener {
                itemClick.invoke(data)
            }
        }
    }

}
