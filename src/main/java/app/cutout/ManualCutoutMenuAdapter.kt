/*
 * Shows four manual cutout tools (reset, erase, restore, reverse) as equal-width cells sized so
 * that four fit across the screen. The init block builds the menu list once and submits it to
 * BaseBindingAdapter, which inflates cells with ManualCutoutMenuInflater and calls bindItem for
 * each one. bindItem colours each cell by its enabled flag and by whether its position matches
 * selectedPosition, and it forwards taps to itemEventListener with the item and position.
 */
package app.cutout

import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.c_2
import app.taltalix.GeneratorClickHandler
import app.binding.BaseBindingAdapter
import app.cutout.support.ManualCutoutResetAction
import app.file.ScreenUtils
import unnamed.DimensionUtils
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemManualCutoutMenuBinding

class ManualCutoutMenuAdapter(
    private val context: BaseActivity,
    private val callback: ManualCutoutResetAction,
    private val itemEventListener: GeneratorClickHandler,
    private val lifecycleOwner: c_2,
) : BaseBindingAdapter(ManualCutoutMenuInflater.inflater) {

    /**
     * Starts on position 1, the erase entry.
     */
    private var selectedPosition = 1
    private val itemWidth: Int

    init {
        val screenWidth = ScreenUtils.getScreenWidth()
        val padding = 16.dpToPx()
        val availableWidth = DimensionUtils.availableSize(padding, 2, screenWidth)
        val gap = 8.dpToPx()
        // Four cells share the width left after three 8dp gaps: with 1000px available and 24px
        // gaps, each cell is (1000 - 72) / 4 = 232px.
        itemWidth = (availableWidth - gap * 3) / 4

        val menus = mutableListOf<ManualCutoutMenu>()
        // Reset starts disabled, while the other three entries start enabled.
        menus.add(
            ManualCutoutMenu(
                iconRes = R.drawable.cutout_ic_reset,
                title = context.getString(BaseR.string.key_reset),
                isEnable = false
            )
        )
        menus.add(
            ManualCutoutMenu(
                iconRes = R.drawable.cutout_ic_erase,
                title = context.getString(BaseR.string.key_erase),
                isEnable = true
            )
        )
        menus.add(
            ManualCutoutMenu(
                iconRes = R.drawable.cutout_ic_restore,
                title = context.getString(BaseR.string.key_restore),
                isEnable = true
            )
        )
        menus.add(
            ManualCutoutMenu(
                iconRes = R.drawable.cutout_ic_reverse,
                title = context.getString(BaseR.string.key_manual_cutout_reverse),
                isEnable = true
            )
        )
        submitList(menus)
    }

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int) {
        binding as CutoutItemManualCutoutMenuBinding
        item as ManualCutoutMenu
        binding.apply {
            // The width is set on every bind so that all cells match itemWidth.
            root.layoutParams = root.layoutParams.apply {
                width = itemWidth
            }
            menuIconIv.setImageResource(item.iconRes)
            menuNameTv.text = item.title
            root.isEnabled = item.isEnable
            menuIconIv.isEnabled = item.isEnable
            menuNameTv.isEnabled = item.isEnable
            val isSelected = position == selectedPosition
            // For the tint, disabled takes priority over selection: grey when disabled, white when
            // selected, dark otherwise. The background below depends only on selection.
            if (!item.isEnable) {
                val color = ContextCompat.getColor(context, BaseR.color.colorDFDFE0)
                menuIconIv.imageTintList = ColorStateList.valueOf(color)
                menuNameTv.setTextColor(color)
            } else if (isSelected) {
                val color = ContextCompat.getColor(context, BaseR.color.white)
                menuIconIv.imageTintList = ColorStateList.valueOf(color)
                menuNameTv.setTextColor(color)
            } else {
                val color = ContextCompat.getColor(context, BaseR.color.color2D2D33)
                menuIconIv.imageTintList = ColorStateList.valueOf(color)
                menuNameTv.setTextColor(color)
            }

            if (isSelected) {
                root.setBackgroundResource(BaseR.drawable.ripple_manual_cutout_checked_menu)
            } else {
                root.setBackgroundResource(BaseR.drawable.ripple_manual_cutout_menu)
            }
            // The listener receives the bound item and its position, and it decides what the tap
            // does.
            root.setOnClickListener {
                itemEventListener.onItemClick(it, item, position)
            }
        }
    }
}

/**
 * Same rounded dp-to-pixel conversion as in LorroVexAdapter, using the system density.
 */
private fun Int.dpToPx(): Int = (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()
