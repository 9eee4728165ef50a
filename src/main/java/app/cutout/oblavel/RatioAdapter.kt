/*
 * Binds a list of aspect-ratio strings into item views. The entry "Free" hides the ratio preview
 * and shows a localized label, while any other entry shows the preview and its own text. Items get
 * 4dp at the outer ends of the list and 2dp between neighbours. The item at selectedPosition gets
 * a gradient border, and clicks go to PhotoItemClickListener. Changing selectedPosition or
 * titleMode shows only once items are bound again.
 */
package app.cutout.oblavel

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import app.core.ui.BindingListAdapter
import app.cutout.callbacks.CutoutEventHandler
import app.view.anim.ViewUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutItemTorteTroImageRatioBinding

class RatioAdapter(val listener: CutoutEventHandler) :
    BindingListAdapter<CutoutItemTorteTroImageRatioBinding, String>(ImageRatioBindingInflater) {
    var selectedPosition = 0
    /**
     * 1 labels "Free" with key_smart_match; any other value uses key_auto.
     */
    var titleMode = 1
    private val COLORS = intArrayOf(
        "#26B9FBFF".toColorInt(),
        "#265EA9F9".toColorInt(),
        "#265555FF".toColorInt(),
        "#26DD55FF".toColorInt()
    )


    override fun bindItem(binding: CutoutItemTorteTroImageRatioBinding, data: String, pos: Int) {
        val root = binding.root
        val lp = root.layoutParams as ViewGroup.MarginLayoutParams

        if (pos == 0) {
            // With density 2.625, 4dp gives 10.5 plus 0.5, truncated to 11px. In a one-item list
            // both this and the end check apply, giving 4dp on each side.
            lp.marginStart = dp2px(4f).toInt()
        } else {
            lp.marginStart = dp2px(2f).toInt()
        }

        if (pos == itemCount - 1) {
            lp.marginEnd = dp2px(4f).toInt()
        } else {
            lp.marginEnd = dp2px(2f).toInt()
        }
        root.layoutParams = lp

        // Both branches set visibility and top margin, so a reused view does not keep the previous
        // item's settings.
        if (data == "Free") {
            ViewUtils.setVisible(binding.ratioView, false)
            val tvLp = binding.ratioTv.getLayoutParams() as ViewGroup.MarginLayoutParams
            tvLp.topMargin = 0
            binding.ratioTv.setLayoutParams(tvLp)
            binding.ratioTv.setText(
                if (titleMode == 1) ContextCompat.getString(binding.root.context, R.string.key_smart_match) else ContextCompat.getString(
                    binding.root.context, R.string.key_auto
                )
            )
        } else {
            ViewUtils.setVisible(binding.ratioView, true)
            val tvLp = binding.ratioTv.getLayoutParams() as ViewGroup.MarginLayoutParams
            tvLp.topMargin = dp2px(4f).toInt()
            binding.ratioTv.setLayoutParams(tvLp)
            binding.ratioTv.setText(data)
        }
        // Called even for "Free", while the preview is hidden.
        binding.ratioView.setAspectRatio(data)


        if (selectedPosition == pos) {
            ViewUtils.setGradientBorder(
                binding.root, dp2px(12f), GradientDrawable.Orientation.TL_BR, COLORS,
                dp2px(2f).toInt(), ContextCompat.getColor(binding.root.context, R.color.color5555FF), 30
            )
        } else {
            ViewUtils.setBorderRadius(binding.root, dp2px(12f), 0, 62)
        }

        // A new listener is made on each bind and keeps the position from that bind.
        binding.root.setOnClickListener(
            PhotoItemClickListener(this, pos, data)
        )
    }

    // dp 转 px，结果已加 0.5 以便取整
    private fun dp2px(dp: Float): Float = Resources.getSystem().displayMetrics.density * dp + 0.5f
}
