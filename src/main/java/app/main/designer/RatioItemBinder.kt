/*
 * Adapter for a horizontal row of aspect-ratio chips built from strings. setMode chooses the ratio
 * list. bind sets each chip's margins, label and background and gives it a click listener that
 * receives the adapter, position and ratio. The "Free" entry shows a localized label that depends
 * on matchMode. The selection methods move the highlight by redrawing only the old and new rows.
 */
package app.main.designer

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import base.BaseBindingAdapter
import app.providers.setGradientRippleBackground
import app.providers.setRippleBackground
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemDesignerImageRatioBinding

class RatioItemBinder(@JvmField val callback: (String) -> Unit) :
    BaseBindingAdapter<Any, ViewBinding>(ImageRatioBindingInflater.INFLATER) {

    /**
     * Index into items of the highlighted chip, starting at 0, which setMode fills with "Free".
     */
    @JvmField var selectedPosition: Int = 0
    /**
     * 1 chooses the smart-match label for "Free" and the list ending 9:21, 21:9; any other value
     * chooses the auto label and the list with 4:5 and 5:4.
     */
    var matchMode: Int = 1

    /**
     * Fill colors for the selected chip's gradient; the first byte of each hex value is alpha, so
     * all four share the same low opacity.
     */
    val gradientColors = intArrayOf(
        Color.parseColor("#26B9FBFF"),
        Color.parseColor("#265EA9F9"),
        Color.parseColor("#265555FF"),
        Color.parseColor("#26DD55FF")
    )

    override fun bind(binding: ViewBinding, item: Any, position: Int) {
        binding as ItemDesignerImageRatioBinding
        val ratioStr = item as String

        val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The first and last chips get 4dp on their outer edge and 2dp elsewhere, so neighbours
        // sit 4dp apart; a single item gets 4dp on both sides.
        lp.marginStart = if (position == 0) 4.dpToInt() else 2.dpToInt()
        lp.marginEnd = if (position == items.size - 1) 4.dpToInt() else 2.dpToInt()
        binding.root.layoutParams = lp

        // "Free" hides the ratio preview and removes the label's top margin, while real ratios
        // show the preview and keep 4dp above the text.
        if (ratioStr == "Free") {
            binding.ratioView.setVisibleOnMainThread(false)
            val tvLp = binding.ratioTv.layoutParams as ViewGroup.MarginLayoutParams
            tvLp.topMargin = 0
            binding.ratioTv.layoutParams = tvLp
            binding.ratioTv.text = if (matchMode == 1) {
                ContextCompat.getString(binding.root.context, R.string.key_smart_match)
            } else {
                ContextCompat.getString(binding.root.context, R.string.key_auto)
            }
        } else {
            binding.ratioView.setVisibleOnMainThread(true)
            val tvLp = binding.ratioTv.layoutParams as ViewGroup.MarginLayoutParams
            tvLp.topMargin = 4.dpToInt()
            binding.ratioTv.layoutParams = tvLp
            binding.ratioTv.text = ratioStr
        }

        // The preview still receives the ratio string when it is "Free", even though it is hidden
        // then.
        binding.ratioView.aspectRatio = ratioStr

        // Highlighting is decided only here, so any change to selectedPosition must be followed by
        // notifyItemChanged on the old and new rows.
        if (selectedPosition == position) {
            binding.root.setGradientRippleBackground(
                cornerRadius = 12.dpToFloat(),
                orientation = GradientDrawable.Orientation.TL_BR,
                backgroundColors = gradientColors,
                strokeWidth = 2.dpToInt(),
                strokeColor = ContextCompat.getColor(binding.root.context, R.color.color5555FF)
            )
        } else {
            binding.root.setRippleBackground(
                cornerRadius = 12.dpToFloat(),
                fillColor = Color.TRANSPARENT
            )
        }

        binding.root.setOnClickListener(PositionSelectClickListener(this, position, ratioStr))
    }

    fun setMode(modelType: Int) {
        matchMode = modelType
        // Both modes share these six entries; mode 1 yields 10 items and the other mode 11.
        // selectedPosition is left unchanged here.
        val tempRatios = listOf("Free", "1:1", "2:3", "3:2", "4:3", "3:4")
        submitList(
            if (modelType == 1) tempRatios + listOf("16:9", "9:16", "9:21", "21:9")
            else tempRatios + listOf("4:5", "5:4", "16:9", "9:16", "21:9")
        )
    }

    /** Back to position 0 ("Free"), reported through callback, unless it is already there. */
    fun resetSelection() {
        if (selectedPosition != 0) {
            val oldPos = selectedPosition
            selectedPosition = 0
            // Both rows are redrawn, so the old chip loses its highlight and chip 0 gains it.
            notifyItemChanged(oldPos)
            notifyItemChanged(selectedPosition)
            callback.invoke(items[0] as String)
        }
    }

    /** Moves the selection to aspectRatio if the list holds it; otherwise it stays. */
    fun setSelectedAspect(aspectRatio: String) {
        // The match uses string equality, so "16:9" must match exactly. No callback runs here,
        // unlike resetSelection.
        val indexOf = items.indexOf(aspectRatio)
        if (selectedPosition != indexOf && indexOf != -1) {
            val old = selectedPosition
            selectedPosition = indexOf
            notifyItemChanged(old)
            notifyItemChanged(selectedPosition)
        }
    }
}

// dp to px with the system display density, truncated after adding 0.5
private fun Int.dpToInt(): Int =
    (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

// dp to px with the system display density, plus 0.5
private fun Int.dpToFloat(): Float =
    Resources.getSystem().displayMetrics.density * this + 0.5f
