/*
 * Shows four fixed tool items sized to share the screen width and highlights the one at
 * selectedMenuIndex. The item width is computed once in init from the screen width and density,
 * then applied on every bind. Reset is created disabled, while erase, restore and reverse are
 * enabled. Each bind picks the tint and background from the enabled flag and the selection, and
 * hands clicks to OptionClickListener with the position and this adapter.
 */
package cutout.ui

import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.file.ScreenUtils
import app.base.adapter.BaseBindingAdapter
import app.cutout.support.BrushModeCallback
import app.cutout.support.ManualCutoutInvertAction
import app.cutout.support.ResetActionProvider
import com.melvovan.drararix.lib.base.R.color
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemManualCutoutMenuBinding

class ManualCutoutMenuAdapter(
    val context: BaseActivity<*>,
    @JvmField val resetCallback: ResetActionProvider,
    @JvmField val eraseCallback: BrushModeCallback,
    @JvmField val restoreCallback: ManualCutoutInvertAction
) : BaseBindingAdapter<ManualCutoutMenu, CutoutItemManualCutoutMenuBinding>(ManualMenuInflater) {

    /**
     * Width in pixels of each item, fixed at construction. A later change in screen width is not
     * picked up by this adapter.
     */
    val itemWidth: Int

    @JvmField
    var selectedMenuIndex = 1

    init {
        // Screen width, less 16dp of padding on both sides, less three 8dp gaps between the four
        // items, split evenly. Example at 1080 px and density 2: 1080 - 2×32 = 1016, then (1016 -
        // 3×16) / 4 = 242 px. Integer division drops any remainder.
        val horizontalPadding = (16 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val leftWidgetCount = 2
        val leftWidth = ScreenUtils.getScreenWidth() - leftWidgetCount * horizontalPadding

        val leftMargin = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        val rightMarginCount = 3
        val itemCount = 4

        itemWidth = (leftWidth - rightMarginCount * leftMargin) / itemCount

        submitList(
            mutableListOf<ManualCutoutMenu>().apply {
                // Only reset starts disabled. This order fixes positions 0 to 3, which
                // selectedMenuIndex refers to.
                add(ManualCutoutMenu(R.drawable.cutout_ic_reset, context.getString(string.key_reset), false))
                add(ManualCutoutMenu(R.drawable.cutout_ic_erase, context.getString(string.key_erase), true))
                add(ManualCutoutMenu(R.drawable.cutout_ic_restore, context.getString(string.key_restore), true))
                add(
                    ManualCutoutMenu(
                        R.drawable.cutout_ic_reverse,
                        context.getString(string.key_manual_cutout_reverse),
                        true
                    )
                )
            }
        )
    }

    override fun bindItem(
        binding: CutoutItemManualCutoutMenuBinding,
        item: ManualCutoutMenu,
        position: Int
    ) {
        // Assigning the same params object back makes the view request a layout with the new
        // width.
        binding.root.layoutParams.also {
            it.width = itemWidth
            binding.root.layoutParams = it
        }

        binding.menuIconIv.setImageResource(item.iconRes)
        binding.menuNameTv.setText(item.title)
        binding.root.isEnabled = item.isEnable
        binding.menuIconIv.isEnabled = item.isEnable
        binding.menuNameTv.isEnabled = item.isEnable

        val isSelected = position == selectedMenuIndex
        // A disabled item stays grey even when selected. Among enabled items, the selected one is
        // tinted white and the rest dark.
        if (!item.isEnable) {
            ContextCompat.getColor(context, color.colorDFDFE0).also {
                binding.menuIconIv.imageTintList = ColorStateList.valueOf(it)
                binding.menuNameTv.setTextColor(it)
            }
        } else {
            if (isSelected) {
                ContextCompat.getColor(context, color.white).also {
                    binding.menuIconIv.imageTintList = ColorStateList.valueOf(it)
                    binding.menuNameTv.setTextColor(it)
                }
            } else {
                ContextCompat.getColor(context, color.color2D2D33).also {
                    binding.menuIconIv.imageTintList = ColorStateList.valueOf(it)
                    binding.menuNameTv.setTextColor(it)
                }
            }
        }
        // The background depends on selection alone, whether or not the item is enabled.
        if (isSelected) {
            binding.root.setBackgroundResource(com.melvovan.drararix.lib.base.R.drawable.ripple_manual_cutout_checked_menu)
        } else {
            binding.root.setBackgroundResource(com.melvovan.drararix.lib.base.R.drawable.ripple_manual_cutout_menu)
        }

        // Each bind creates a new listener that carries this position and adapter.
        binding.root.setOnClickListener(OptionClickListener(position, this))
    }

}
