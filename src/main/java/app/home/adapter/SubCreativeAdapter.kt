/*
 * Binds AI background entries into a list of fixed-height images whose width follows each item's
 * ratio(). Each bind sizes the image and its root, loads the picture with Glide through one shared
 * transform, and sends taps on the image to the handler along with the tapped item.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemSubCreativeBinding
import home.AccountStateHandler
import creative.AiBackgroundInfo
import app.providers.setVisibleOnMainThread
import imageoptions.ImageOptions
import imagetransform.RequestTransform
import bindingadapter.BaseBindingAdapter

class SubCreativeAdapter(itemClick: AccountStateHandler) :
    BaseBindingAdapter<ItemSubCreativeBinding, AiBackgroundInfo>(
        SubCreativeBindingInflater
    ) {
    /**
     * The handler is used directly as an (AiBackgroundInfo) -> Unit callback.
     */
    private val itemClickListener: (item: AiBackgroundInfo) -> Unit = itemClick
    /**
     * One transform instance is created per adapter and reused for every bound image.
     */
    private val requestOptions = RequestTransform()
    override fun bind(binding: ItemSubCreativeBinding, item: AiBackgroundInfo, position: Int) {
        val density = Resources.getSystem().displayMetrics.density
        val marginStart =
            if (position == 0) (16f * density + 0.5f).toInt() else (4f * density + 0.5f).toInt()
        val marginEnd =
            if (position == items.lastIndex) (16f * density + 0.5f).toInt() else (4f * density + 0.5f).toInt()

        val height = (100f * density + 0.5f).toInt()
        // At density 2 the height is 200px, and a ratio() of 2 gives a 400px width.
        val width = (height * item.ratio()).toInt()
        binding.image.layoutParams = binding.image.layoutParams.apply {
            this.width = width
            this.height = height
        }

        // The root matches the image width, so the spacing comes only from the margins: 16dp at
        // the ends and 4dp between items.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            this as ViewGroup.MarginLayoutParams
            this.marginStart = marginStart
            this.marginEnd = marginEnd
            this.width = width
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        Glide.with(binding.image)
            .load(item.imageUrl())
            .placeholder(R.drawable.shape_default_view)
            .error(R.drawable.shape_default_view)
            .apply(ImageOptions.bitmapTransform(requestOptions))
            .into(binding.image)

        binding.titleTv.text = item.title()
        // The title text is filled in, but the view is hidden for every item.
        binding.titleTv.setVisibleOnMainThread(false)

        binding.image.setOnClickListener { itemClickListener.invoke(item) }
    }
}
