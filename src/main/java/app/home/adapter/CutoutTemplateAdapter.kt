/*
 * Binds cutout template items into cards whose size, spacing and outline depend on the item's
 * category and its position in the list. Category 1 cards take a third of the screen width after
 * four 16dp gaps, while other categories use a fixed 120dp width. In both cases the height is the
 * width divided by the item's widthHeightRatio(). Each bind also sets the VIP badge, loads the
 * image with Glide, shows or hides the name, blurs items from index 7 on, and attaches a
 * SizedClickListener built from the adapter, item and position.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateBinding
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import app.file.ScreenUtils
import app.providers.setVisibleOnMainThread
import base.BaseBindingAdapter
import eightbitlab.com.blurview.RenderScriptBlur

class CutoutTemplateAdapter(
    vipEnabled: Boolean,
    clickCallback: (CutoutTemplate, Boolean) -> Unit,
) : BaseBindingAdapter<CutoutTemplate, ItemPsTemplateBinding>(ItemPsTemplateInflater.inflater) {
    private val vipEnabled = vipEnabled
    /**
     * Kept as a public JVM field; bind hands the adapter itself to each SizedClickListener.
     */
    @JvmField val clickCallback = clickCallback

    /**
     * Dp values become pixels by multiplying by density, adding 0.5 and truncating, which rounds
     * to the nearest pixel. At density 3 on a 1080px screen a 16dp gap is 48px, so the width is
     * (1080 - 4 * 48) / 3 = 296.
     */
    private val itemWidth =
        (ScreenUtils.getScreenWidth() - (16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt() * 4) / 3
    private val fixedWidth = (120f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun bind(
        binding: ItemPsTemplateBinding,
        item: CutoutTemplate,
        position: Int,
    ) {
        val density = Resources.getSystem().displayMetrics.density

        val marginStart: Int
        val marginEnd: Int
        val width: Int
        val height: Int

        if (item.categoryId == 1) {
            marginStart = if (position == 0) {
                (16f * density + 0.5f).toInt()
            } else {
                (8f * density + 0.5f).toInt()
            }
            marginEnd = if (position == items.size - 1) {
                (16f * density + 0.5f).toInt()
            } else {
                (8f * density + 0.5f).toInt()
            }

            width = itemWidth
            height = (itemWidth / item.widthHeightRatio()).toInt()

            // The last card has no outline and every other card gets a 1dp one.
            binding.cardView.strokeWidth = if (position == items.lastIndex) {
                0
            } else {
                (1f * density + 0.5f).toInt()
            }
        } else {
            marginStart = if (position == 0) {
                (16f * density + 0.5f).toInt()
            } else {
                (6f * density + 0.5f).toInt()
            }
            marginEnd = if (position == items.size - 1) {
                (16f * density + 0.5f).toInt()
            } else {
                (6f * density + 0.5f).toInt()
            }

            width = fixedWidth
            height = (width / item.widthHeightRatio()).toInt()

            if (item.categoryId == 2) {
                binding.cardView.strokeWidth = if (position == items.lastIndex) {
                    0
                } else {
                    (1f * density + 0.5f).toInt()
                }
            } else {
                binding.cardView.strokeWidth = 0
            }
        }

        // Assigning layoutParams back, even the same object, makes the view request a new layout
        // so the new size takes effect.
        binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
            this.width = width
            this.height = height
        }

        binding.root.layoutParams = binding.root.layoutParams.apply {
            // The cast lets the margins be set, and it throws ClassCastException unless the parent
            // supplied MarginLayoutParams.
            this as ViewGroup.MarginLayoutParams
            this.marginStart = marginStart
            this.marginEnd = marginEnd
            this.width = width
            // Only category 1 fixes the row height to the card, while other categories stretch to
            // the parent's height.
            this.height = if (item.categoryId == 1) {
                height
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        binding.vipIcon.setVisibleOnMainThread(item.vipTag == 1 && vipEnabled)
        Glide.with(binding.image)
            .load(item.materialUrl)
            .placeholder(R.drawable.shape_default_image_16)
            .into(binding.image)

        val name = item.templateName
        // Both branches set visibility because a recycled view keeps whatever the previous item
        // left.
        if (!name.isNullOrEmpty()) {
            binding.templateNameTv.visibility = View.VISIBLE
            binding.templateNameTv.text = name
        } else {
            binding.templateNameTv.visibility = View.GONE
        }

        // Items from the eighth one on are shown behind a blur.
        if (position >= 7) {
            binding.blurView.visibility = View.VISIBLE
            binding.blurView.setupWith(binding.frameLayout).apply {
                setFrameClearDrawable(binding.frameLayout.background)
                setBlurAlgorithm(RenderScriptBlur(binding.frameLayout.context))
                setBlurRadius(2f)
            }
        } else {
            // Hiding the blur explicitly clears it from a recycled view that last showed an item
            // at index 7 or later.
            binding.blurView.visibility = View.GONE
        }

        // Blurred items (the eighth on) report a "more" tap.
        binding.cardView.setOnClickListener(SizedClickListener(this@CutoutTemplateAdapter, item, position))
    }
}
