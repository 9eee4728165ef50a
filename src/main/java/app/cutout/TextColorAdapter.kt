/*
 * Presents a row of color swatches for text and reports a tapped color to a ColorPickerHandler.
 * The list starts with a transparent entry, then the main palette (skipped when colorMode is 2),
 * then one more fixed color and eight stroke colors, all resolved to ARGB ints. Selection is a
 * single index: construction points it at opaque black if present, setSelectedColor moves it from
 * code, and taps move it while notifying the listener. Each change rebinds only the old and new
 * positions.
 */
package app.cutout

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.taltalix.ColorPickerHandler
import app.file.ScreenUtils
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTextColorBinding

class TextColorAdapter(
    context: Context,
    private val colorMode: Int,
    private val listener: ColorPickerHandler
) : RecyclerView.Adapter<ViewHolder>() {
    // 启用状态标志
    private val enabled = true

    /**
     * Although lazy, init reads colors.size, so the list is resolved during construction with the
     * given context. It holds 1 + 13 + 1 + 8 = 23 entries normally, or 1 + 1 + 8 = 10 when
     * colorMode is 2.
     */
    private val colors: List<Int> by lazy {
        val mColors: MutableList<Int> = mutableListOf()
        if (colorMode != 2) {
            mColors.add(R.color.sticker_color_2)
            mColors.add(R.color.sticker_color_28)
            mColors.add(R.color.sticker_color_4)
            mColors.add(R.color.sticker_color_20)
            mColors.add(R.color.sticker_color_19)
            mColors.add(R.color.sticker_color_7)
            mColors.add(R.color.sticker_color_5)
            mColors.add(R.color.sticker_color_21)
            mColors.add(R.color.sticker_color_22)
            mColors.add(R.color.sticker_color_26)
            mColors.add(R.color.sticker_color_27)
            mColors.add(R.color.sticker_color_25)
            mColors.add(R.color.sticker_color_24)
        }
        mColors.add(R.color.sticker_color_7)
        val strokeColorList = mutableListOf<Int>()
        strokeColorList.add(R.color.sticker_color_30)
        strokeColorList.add(R.color.sticker_color_9)
        strokeColorList.add(R.color.sticker_color_8)
        strokeColorList.add(R.color.sticker_color_17)
        strokeColorList.add(R.color.sticker_color_23)
        strokeColorList.add(R.color.sticker_color_18)
        strokeColorList.add(R.color.sticker_color_7)
        strokeColorList.add(R.color.sticker_color_29)
        val colorList = mutableListOf<Int>()
        if (enabled) {
            // enabled is always true here, so index 0 is always Color.TRANSPARENT.
            colorList.add(Color.TRANSPARENT)
        }
        mColors.mapTo(colorList) {
            ContextCompat.getColor(
                context,
                it
            )
        }
        strokeColorList.mapTo(colorList) {
            ContextCompat.getColor(
                context,
                it
            )
        }
        colorList
    }

    /**
     * An index into colors, not a color value.
     */
    private var selectedIndex = 0

    init {
        // 按屏幕宽度估算颜色项宽度
        val screenWidth = ScreenUtils.screenWidth()
        val startPadding = Resources.getSystem().displayMetrics.density * 16 + 0.5f
        val w = Resources.getSystem().displayMetrics.density * 36 + 0.5f
        val availableWidth = screenWidth - (startPadding * 2)
        val itemWidth = (availableWidth / colors.size).coerceAtMost(w)

        // 设置默认选中颜色为黑色（十六进制颜色值 #000000）
        selectedIndex = colors.indexOf(0xFF000000.toInt()) // 找到黑色在颜色列表中的索引
        if (selectedIndex == -1) { // 如果颜色列表没有黑色，则使用第一个颜色
            selectedIndex = 0
        }
    }

    // 设置选中的颜色，未找到时选中最后一项
    fun setSelectedColor(color: Int) {
        // An unknown color selects the last swatch, which is index 22 with 23 entries. A color
        // listed twice resolves to its first index.
        val newIndex = colors.indexOf(color).let {
            if (it == -1) colors.size - 1 else it
        }
        val oldIndex = selectedIndex
        selectedIndex = newIndex
        // Both positions are rebound so the old swatch loses the selected state and the new one
        // gains it. When they are equal, the same item is simply notified twice.
        notifyItemChanged(oldIndex)
        notifyItemChanged(newIndex)
    }

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CutoutItemTextColorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TextColorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder as TextColorViewHolder
        val color = colors[position]

        viewHolder.binding.colorView.apply {
            currentColor = color
            isCustomColor = false
            invalidate()
            setIsSelect(position == selectedIndex)

            updateLayoutParams<MarginLayoutParams> {
                // The first and last swatches get a 16dp outer margin and inner ones 7dp per side,
                // so neighbours sit 14dp apart.
                leftMargin = if (position == 0) {
                    ScreenUtils.dp2px(16f)
                } else {
                    (Resources.getSystem().displayMetrics.density * 7 + 0.5f).toInt()
                }
                rightMargin = if (position == colors.size - 1) {
                    ScreenUtils.dp2px(16f)
                } else {
                    (Resources.getSystem().displayMetrics.density * 7 + 0.5f).toInt()
                }
            }

            setOnClickListener {
                // Tapping the current swatch does nothing and does not call the listener.
                if (position == selectedIndex) {
                    return@setOnClickListener
                }
                val preIdx = selectedIndex
                selectedIndex = position

                listener.onColorSelected(color)

                // Only the two affected swatches are rebound, after the listener has been told.
                notifyItemChanged(preIdx)
                notifyItemChanged(selectedIndex)
            }
        }
    }

    inner class TextColorViewHolder(val binding: CutoutItemTextColorBinding) :
        ViewHolder(binding.root)
}
