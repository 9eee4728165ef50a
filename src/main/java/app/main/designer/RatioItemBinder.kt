package app.main.designer

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingAdapter
import app.providers.setGradientRippleBackground
import app.providers.setRippleBackground
import app.providers.setVisibleOnMainThread
import app.vip.PurchaseLayoutListener
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemDesignerImageRatioBinding

class RatioItemBinder(val callback: PurchaseLayoutListener) :
    BaseBindingAdapter(ImageRatioBindingInflater.INFLATER) {

    var selectedPosition: Int = 0
    var matchMode: Int = 1

    val gradientColors = intArrayOf(
        Color.parseColor("#26B9FBFF"),
        Color.parseColor("#265EA9F9"),
        Color.parseColor("#265555FF"),
        Color.parseColor("#26DD55FF")
    )

    override fun bind(binding: ViewDataBinding, item: Any, position: Int) {
        binding as ItemDesignerImageRatioBinding
        val ratioStr = item as String

        val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Outer edges get 4dp and inner sides 2dp, so two neighbours also sit 4dp apart. At
        // density 3, 4dp gives 12px and 2dp gives 6px.
        lp.marginStart = if (position == 0) 4.dpToInt() else 2.dpToInt()
        lp.marginEnd = if (position == items.size - 1) 4.dpToInt() else 2.dpToInt()
        binding.root.layoutParams = lp

        // "Free" hides the ratio preview, drops the label's top margin and shows a mode label
        // instead. matchMode 1 shows smart match; any other value shows auto.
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
            // Restores the margin that the "Free" branch clears, since a recycled view may carry
            // it.
            tvLp.topMargin = 4.dpToInt()
            binding.ratioTv.layoutParams = tvLp
            binding.ratioTv.text = ratioStr
        }

        binding.ratioView.setAspectRatio(ratioStr)

        // Both branches set a background, so a recycled view never keeps a stale highlight.
        if (selectedPosition == position) {
            binding.root.setGradientRippleBackground(
                corners = 12.dpToFloat(),
                orientation = GradientDrawable.Orientation.TL_BR,
                colors = gradientColors,
                rippleColor = 2.dpToInt(),
                strokeColor = ContextCompat.getColor(binding.root.context, R.color.color5555FF),
                alpha = 30
            )
        } else {
            binding.root.setRippleBackground(
                corners = 12.dpToFloat(),
                backgroundColor = Color.TRANSPARENT,
                alpha = 62
            )
        }

        // A new listener is set on each bind, so it holds the current position and ratio string.
        binding.root.setOnClickListener(CloseClickListener(this, position, ratioStr))
    }
}

// dp to px with the system display density, truncated after adding 0.5
private fun Int.dpToInt(): Int =
    (Resources.getSystem().displayMetrics.density * this + 0.5f).toInt()

// dp to px with the system display density, plus 0.5
private fun Int.dpToFloat(): Float =
    Resources.getSystem().displayMetrics.density * this + 0.5f
