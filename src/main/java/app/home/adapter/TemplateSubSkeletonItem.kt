/*
 * Shows skeleton cells in a row whose shape depends on layoutType. Type 1 gives squares sized so
 * three fit across the screen, with 8dp inner margins. Any other type gives fixed 120dp-wide cells
 * with 6dp inner margins. Both widths are computed once at construction, while margins are derived
 * from the position on each bind. In both branches the first cell's start margin and the last
 * cell's end margin are 16dp.
 */
package app.home.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.base.adapter.BaseBindingAdapter
import app.file.ScreenUtils
import com.melvovan.drararix.module.main.databinding.ItemPsTemplateSubSkeletonBinding

class TemplateSubSkeletonItem(private val layoutType: Int) :
    BaseBindingAdapter<Any, ItemPsTemplateSubSkeletonBinding>(TemplateSubSkeletonInflater) {

    private val itemWidth: Int
    private val largeItemWidth: Int

    init {
        // Three square cells per row with 16dp gaps on both sides and between them
        val paddingInPx = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        // For example, at 1080px and density 2.75: (1080 - 176) / 3 = 904 / 3, which truncates to
        // 301px.
        itemWidth = (ScreenUtils.screenWidth() - paddingInPx * 4) / 3
        // Independent of screen width; at density 2.75 this is 330px.
        largeItemWidth = (120 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    override fun bindItem(
        binding: ItemPsTemplateSubSkeletonBinding,
        data: Any,
        position: Int
    ) {
        // Layout type 1 uses square cells, any other type uses fixed 120x160dp cells
        if (layoutType == 1) {
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Neighbouring cells each contribute 8dp, so two cells sit 16dp apart, matching
                // the gap subtracted when itemWidth was computed.
                val startMargin = if (position == 0) {
                    (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                } else {
                    (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                }

                val endMargin = if (position == items.size - 1) {
                    (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                } else {
                    (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                }

                marginStart = startMargin
                marginEnd = endMargin
                width = itemWidth
                height = itemWidth
            }
        } else {
            val startMargin = if (position == 0) {
                (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            } else {
                (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }

            val endMargin = if (position == items.size - 1) {
                (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            } else {
                (6 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = startMargin
                marginEnd = endMargin
                width = largeItemWidth
                // Recomputed on every bind rather than stored; at density 2.75, 160dp gives 440px.
                height = (160 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            }
        }
    }

    /**
     * Passed to the BaseBindingAdapter constructor above as the factory for each cell's binding.
     */
    object TemplateSubSkeletonInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemPsTemplateSubSkeletonBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemPsTemplateSubSkeletonBinding {
            return ItemPsTemplateSubSkeletonBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
