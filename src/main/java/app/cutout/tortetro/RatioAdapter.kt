/*
 * Shows aspect-ratio options as selectable chips, with the list supplied by the caller. Each
 * string is passed to ratioView.setAspectRatio. The special value "Free" hides that preview and
 * shows a label chosen by matchMode instead of the raw string. The chip at selectedPosition gets a
 * diagonal gradient with a stroke, while the others stay transparent. Clicks go to
 * RatioClickListener with the adapter, position and string.
 */
package app.cutout.tortetro

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.updateLayoutParams
import app.providers.setGradientRippleBackground
import app.providers.setRippleBackground
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroImageRatioBinding
import ui.callbacks.UiEventHandler
import adapter.BaseBindingAdapter

internal class RatioAdapter(
    val listener: UiEventHandler
) : BaseBindingAdapter<String, CutoutItemTorteTroImageRatioBinding>(RatioBindingInflater) {

    /**
     * Defaults to the first chip.
     */
    var selectedPosition = 0

    /**
     * Only the value 1 selects the smart-match label for "Free"; any other value shows the auto
     * label.
     */
    var matchMode = 1

    val gradientColors = intArrayOf(
        "#26B9FBFF".toColorInt(),
        "#265EA9F9".toColorInt(),
        "#265555FF".toColorInt(),
        "#26DD55FF".toColorInt()
    )

    override fun bindItem(
        binding: CutoutItemTorteTroImageRatioBinding,
        data: String,
        position: Int
    ) {
        val density = Resources.getSystem().displayMetrics.density
        binding.apply {
            // Outer items get a wider margin than the ones in between.
            root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // With density 2, the first item's start margin is 4 × 2 + 0.5 = 8.5, truncated to
                // 8 px, and a middle item's is 4 px. A one-item list gets the wider margin on both
                // sides.
                marginStart =
                    (((if (position == 0) 4 else 2).times(density) + 0.5f)).toInt()
                marginEnd =
                    (((if (position == items.size - 1) 4 else 2).times(density) + 0.5f)).toInt()
            }
            // The match is exact and case-sensitive.
            if (data == "Free") {
                // Visibility and top margin are set in both branches, so the result never depends
                // on what an earlier bind left on the binding.
                setVisibleOnMainThread(ratioView, false)
                ratioTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = 0
                }
                ratioTv.text = if (matchMode == 1) {
                    ContextCompat.getString(root.context, R.string.key_smart_match)
                } else {
                    ContextCompat.getString(root.context, R.string.key_auto)
                }
            } else {
                setVisibleOnMainThread(ratioView, true)
                ratioTv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = (4.times(density) + 0.5f).toInt()
                }
                ratioTv.text = data
            }
            // Called with every string, including "Free" while the view is hidden.
            ratioView.setAspectRatio(data)

            val radius = 12.times(density) + 0.5f
            if (selectedPosition == position) {
                root.setGradientRippleBackground(
                    radius = radius,
                    orientation = GradientDrawable.Orientation.TL_BR,
                    gradientColors = gradientColors,
                    strokeWidth = (2.times(density) + 0.5f).toInt(),
                    strokeColor = ContextCompat.getColor(
                        root.context,
                        R.color.color5555FF
                    ),
                    rippleColor = 30
                )
            } else {
                root.setRippleBackground(
                    radius = radius,
                    bgColor = Color.TRANSPARENT,
                    rippleColor = 62
                )
            }
            // The listener is recreated on each bind with the current position and string.
            root.setOnClickListener(RatioClickListener(this@RatioAdapter, position, data))
        }
    }
}
