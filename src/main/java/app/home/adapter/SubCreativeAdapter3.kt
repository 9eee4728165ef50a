/*
 * Binds cutout templates into a row of image cards whose size depends on category.
 * BindingListAdapter inflates rows through SubCreativeBindingInflater2 and calls bindItem for each
 * position. bindItem computes the edge and gap margins and fixes one image side at 100dp, deriving
 * the other from widthHeightRatio. It then loads the picture with Glide, using a shared
 * ImageOptions passed through TransformHelper. Tapping the image hands the template to itemClick.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import app.core.ui.BindingListAdapter
import app.view.anim.ViewUtils
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import options.ImageOptions
import transform.TransformHelper

class SubCreativeAdapter3(val itemClick: (CutoutTemplate) -> Unit) :
    BindingListAdapter<Any, ItemSubCreativeBinding>(SubCreativeBindingInflater2) {

    /**
     * One options instance is created per adapter and reused for every bind.
     */
    val requestOptions = ImageOptions()

    override fun bindItem(binding: ItemSubCreativeBinding, item: Any, position: Int) {
        val result = item as CutoutTemplate
        // Category 1 uses 6dp gaps between cards and every other category uses 4dp; the first and
        // last cards take 16dp on their outer edge.
        val itemSpace = if (result.categoryId == 1) 6 else 4
        val pageMargin = 16
        val density = Resources.getSystem().displayMetrics.density
        val itemSpacing = (density * itemSpace + 0.5f).toInt()
        val pageMarginPx = (density * pageMargin + 0.5f).toInt()

        val leftMargin = if (position == 0) pageMarginPx else itemSpacing
        val rightMargin = if (position == items.size - 1) pageMarginPx else itemSpacing

        // Category 4 fixes the width at 100dp and divides it by the ratio: at density 2, a 200px
        // width with ratio 0.5 gives 400px tall.
        if (result.categoryId == 4) {
            val software = (density * 100 + 0.5f).toInt()
            val height = (software.div(result.widthHeightRatio())).toInt()

            val imageParams = binding.image.layoutParams
            imageParams.width = software
            imageParams.height = height
            binding.image.layoutParams = imageParams

            val itemParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            itemParams.marginStart = leftMargin
            itemParams.marginEnd = rightMargin
            itemParams.width = software
            itemParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams = itemParams
        } else {
            //宽高比
            var software = (100f * density + 0.5f).toInt()
            // Here the height stays at 100dp and the value named height is really the width: 200px
            // times ratio 1.5 gives 300px wide.
            val height = (software * result.widthHeightRatio()).toInt()

            val imageParams = binding.image.layoutParams
            imageParams.width = height
            imageParams.height = software
            binding.image.layoutParams = imageParams

            val itemParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            itemParams.marginStart = leftMargin
            itemParams.marginEnd = rightMargin
            itemParams.width = height
            itemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.root.layoutParams = itemParams
        }

        Glide.with(binding.image)
            .load(result.materialUrl)
            .placeholder(R.drawable.shape_default_view)
            .error(R.drawable.shape_default_view)
            .apply(TransformHelper.transform(requestOptions))
            .into(binding.image)

        binding.titleTv.text = result.templateName
        // The title is shown only when titleShow is 1 and the name is non-empty.
        ViewUtils.setVisible(
            binding.titleTv,
            result.titleShow == 1 && !result.templateName.isNullOrEmpty()
        )

        binding.image.setOnClickListener {
            itemClick.invoke(result)
        }
    }
}
