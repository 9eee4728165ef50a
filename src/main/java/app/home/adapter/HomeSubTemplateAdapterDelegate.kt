/*
 * Binds TemplateSubItem entries into horizontally spaced cards for a BaseBindingAdapter that
 * creates each binding through HomeSubTemplateInflater. bind sets the card's margins from its
 * position and its image height from the item's ratio, loads the image with Glide, and shows the
 * VIP badge only when the item's vipTag is 1 and showVip is true. Items at position 7 or later get
 * a blur overlay, and the click listener passes that same position check to the caller along with
 * the item.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import base.BaseBindingAdapter
import app.providers.setVisibleOnMainThread
import template.TemplateSubItem
import com.bumptech.glide.Glide
import eightbitlab.com.blurview.RenderScriptBlur
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemHomeSubTemplateBinding

// Converts dp to pixels, rounded to the nearest pixel.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

class HomeSubTemplateAdapterDelegate(
    private val viewType: Int,
    private val showVip: Boolean,
    private val listener: TemplateActionInvoker?
) : BaseBindingAdapter<TemplateSubItem, ItemHomeSubTemplateBinding>(HomeSubTemplateInflater) {

    override fun bind(binding: ItemHomeSubTemplateBinding, data: TemplateSubItem, position: Int) {
        val containerLayoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Outer edges get 16 dp and inner sides 6 dp, so neighbouring cards sit 12 dp apart.
            leftMargin = if (position == 0) 16.dp else 6.dp
            rightMargin = if (position == items.size - 1) 16.dp else 6.dp
        }
        binding.root.layoutParams = containerLayoutParams

        val imageWidth = 120.dp
        // Width stays fixed at 120 dp and the height is derived from the ratio: at density 3 the
        // width is 360 px, and a ratio of 0.75 gives 480 px.
        val imageHeight = (imageWidth / data.widthHeightRatio()).toInt()
        val imageLayoutParams = binding.image.layoutParams
        imageLayoutParams.height = imageHeight
        binding.image.layoutParams = imageLayoutParams

        Glide.with(binding.image)
            .load(data.imageUrl)
            .placeholder(R.color.colorEFF0F1)
            .into(binding.image)

        val title = data.title
        // viewType 0 shows the title below the image, any other viewType shows it above, and a
        // null or empty title hides both views.
        if (viewType == 0 && !title.isNullOrEmpty()) {
            binding.bottomTitleTv.isVisible = true
            binding.topTitleTv.isGone = true
            binding.bottomTitleTv.text = data.title
        } else if (!title.isNullOrEmpty()) {
            binding.bottomTitleTv.isGone = true
            binding.topTitleTv.isVisible = true
            binding.topTitleTv.text = data.title
        } else {
            binding.bottomTitleTv.isGone = true
            binding.topTitleTv.isGone = true
        }

        binding.topTitleTv.text = data.title
        binding.bottomTitleTv.text = data.title
        binding.vipIcon.setVisibleOnMainThread(data.vipTag == 1 && showVip)

        if (position >= 7) {
            binding.blurView.isVisible = true
            binding.blurView.setupWith(binding.contentLayout)
                .setFrameClearDrawable(binding.contentLayout.background)
                .setBlurAlgorithm(RenderScriptBlur(binding.contentLayout.context))
                .setBlurRadius(2f)
        } else {
            binding.blurView.isGone = true
        }

        binding.root.setOnClickListener {
            listener?.invoke(data, position >= 7)
        }
    }
}
