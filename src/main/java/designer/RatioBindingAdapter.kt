/*
 * Binds each aspect-ratio label to a list item. It sets margins based on the item's position, then
 * shows a ratio preview with the label for most items. The "Free" item hides the preview and shows
 * a text label chosen by matchMode. The item at selectedIndex gets a gradient background with an
 * outline, and the others get a plain one. A tap passes the position and label to the listener.
 * Because selectedIndex and matchMode are read only during bind, changing them affects an item
 * only once it is rebound.
 */
package designer

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import brabeto.PromptTextListener
import androidx.core.content.ContextCompat
import app.core.ui.BindingListAdapter
import app.view.anim.ViewUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.ItemDesignerImageRatioBinding

class RatioBindingAdapter(
    val listener: PromptTextListener
) : BindingListAdapter<ItemDesignerImageRatioBinding, String>(ColorPickerSheet.INSTANCE) {

    var selectedIndex: Int = 0
    // 1 labels the "Free" item as smart match, any other value as auto
    var matchMode: Int = 1
    val gradientColors = intArrayOf(Color.parseColor("#26B9FBFF"), Color.parseColor("#265EA9F9"), Color.parseColor("#265555FF"), Color.parseColor("#26DD55FF"))

    override fun bind(binding: ItemDesignerImageRatioBinding, item: String, position: Int) {
        this.apply {
            // Converts dp to px as dp * density + 0.5, then truncates; for example, at density
            // 2.75, 4dp gives 11.5, which becomes 11px. Density comes from the system display
            // metrics, not the view's context.
            val density = Resources.getSystem().displayMetrics.density
            with(binding.root) {
                val mlp = layoutParams as ViewGroup.MarginLayoutParams
                // The first and last items get 4dp on their outer side and 2dp elsewhere, so
                // neighbouring items end up 4dp apart, the same as the list edges.
                mlp.marginStart = if (position == 0) (4 * density + 0.5f).toInt() else  (2 * density + 0.5f).toInt()
                mlp.marginEnd = if (position == items.size - 1) (4 * density + 0.5f).toInt()  else (2 * density + 0.5f).toInt()
                // Reassigning layoutParams requests a layout pass so the new margins take effect.
                layoutParams = mlp
            }

            if (item == "Free") {
                ViewUtils.setVisible(binding.ratioView, false)
                val tlp = binding.ratioTv.layoutParams as ViewGroup.MarginLayoutParams
                // With the preview hidden, the label needs no top gap. The other branch sets the
                // 4dp gap back, because a recycled view keeps the margin from the item it last
                // showed.
                tlp.topMargin = 0
                binding.ratioTv.layoutParams = tlp
                binding.ratioTv.text = if (matchMode == 1) ContextCompat.getString(binding.root.context, R.string.key_smart_match) else ContextCompat.getString(binding.root.context, R.string.key_auto)
            } else {
                ViewUtils.setVisible(binding.ratioView, true)
                val tlp = binding.ratioTv.layoutParams as ViewGroup.MarginLayoutParams
                tlp.topMargin = (4 * density + 0.5f).toInt()
                binding.ratioTv.layoutParams = tlp
                binding.ratioTv.text = item
            }
            binding.ratioView.setAspectRatio(item)
            with(binding.root) {
                if (selectedIndex == position) {
                    ViewUtils.setGradientBackground(this,
                        12 * density + 0.5f,
                        GradientDrawable.Orientation.TL_BR,
                        gradientColors,
                        (2 * density + 0.5f).toInt(),
                        ContextCompat.getColor(binding.root.context, R.color.color5555FF),
                        30
                    )
                } else {
                    ViewUtils.setSolidBackground(this, 12 * density + 0.5f, 0, 62)
                }
            }
            binding.root.setOnClickListener {
                listener.invoke(position, item)
            }
        }
    }
}
