/*
 * Binds home template entries into a row of image cards. BindingListAdapter inflates each row
 * through HomeSubTemplateBindingInflater and calls bindItem with the item and its position.
 * bindItem sizes the card margins and image height, then loads the picture with Glide. It places
 * the title in the top or bottom slot by titleMode and shows or hides the VIP badge and a blur
 * overlay. A click passes the item and its position to listener.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import app.core.ui.BindingListAdapter
import app.main.export.HomeTemplate
import app.view.anim.ViewUtils
import blur.BlurRenderer
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemHomeSubTemplateBinding

class HomeSubTemplateAdapter(
    val titleMode: Int,
    val showVip: Boolean,
    val listener: TemplateSelectionAction,
) : BindingListAdapter<Any, ItemHomeSubTemplateBinding>(HomeSubTemplateBindingInflater) {

    override fun bindItem(binding: ItemHomeSubTemplateBinding, data: Any, position: Int) {
        // Items are typed Any, so an entry that is not a HomeTemplate throws ClassCastException
        // here.
        val item = data as HomeTemplate

        val density = Resources.getSystem().displayMetrics.density
        // Outer edges get 16dp and inner gaps 6dp, rounded to pixels; at density 2, 16*2+0.5
        // truncates to 32px and 6dp becomes 12px.
        val leftMargin = if (position == 0) (16 * density + 0.5f).toInt() else (6 * density + 0.5f).toInt()
        val rightMargin = if (position == items.size - 1) (16 * density + 0.5f).toInt() else (6 * density + 0.5f).toInt()

        val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = leftMargin
        layoutParams.rightMargin = rightMargin
        binding.root.layoutParams = layoutParams

        val width = 120
        val widthPx = (width * density + 0.5f).toInt()
        // Height is the 120dp width divided by the aspect ratio: at density 3 the width is 360px,
        // and a ratio of 0.75 gives 480px.
        val heightPx = (widthPx / item.aspectRatioValue).toInt()
        val imageParams = binding.image.layoutParams
        imageParams.height = heightPx
        binding.image.layoutParams = imageParams

        Glide.with(binding.image)
            .load(item.materialUrl)
            .placeholder(R.color.colorEFF0F1)
            .into(binding.image)

        if (titleMode == 0 && !item.templateName.isNullOrEmpty()) {
            binding.bottomTitleTv.visibility = View.VISIBLE
            binding.topTitleTv.visibility = View.GONE
            binding.bottomTitleTv.text = item.templateName
        } else if (!item.templateName.isNullOrEmpty()) {
            binding.bottomTitleTv.visibility = View.GONE
            binding.topTitleTv.visibility = View.VISIBLE
            binding.topTitleTv.text = item.templateName
        } else {
            binding.bottomTitleTv.visibility = View.GONE
            binding.topTitleTv.visibility = View.GONE
        }

        binding.topTitleTv.text = item.templateName
        binding.bottomTitleTv.text = item.templateName

        ViewUtils.setVisible(binding.vipIcon, item.vipTag == 1 && showVip)

        // Only the eighth item onward is covered by the blur view, which renders contentLayout at
        // radius 2.
        if (position >= 7) {
            binding.blurView.visibility = View.VISIBLE
            binding.blurView.blur(binding.contentLayout).apply {
                background = binding.contentLayout.background
                renderer = BlurRenderer(binding.contentLayout.context)
                radius = 2f
            }
        } else {
            binding.blurView.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            listener.run { templateSelection(item, position) }
        }
    }
}
