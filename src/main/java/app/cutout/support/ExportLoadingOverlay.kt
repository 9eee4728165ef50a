/*
 * Puts a loading overlay for an export into rootView, with optional percent text, tips and a
 * cancel button. The overlay is added and faded in over 300 ms as soon as it is constructed. hide
 * fades it out, calls onHideStart when the fade begins and removes the view from rootView when the
 * fade ends.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutVideoExportLoadingViewBinding
import view.helper.NoOpClickListener

class ExportLoadingOverlay(
    val activity: AppCompatActivity,
    val rootView: ViewGroup,
    val percentFormat: String? = null,
    tips: String,
    showCancel: Boolean = true,
    private val onHideStart: () -> Unit,
    private val onCancel: () -> Unit = {},
) {

    private val binding = CutoutLayoutVideoExportLoadingViewBinding.inflate(LayoutInflater.from(activity), rootView, false)


    init {
        binding.root.alpha = 0f
        rootView.addView(binding.root)
        binding.root.postDelayed({
        }, 10)
        binding.root.animate().alpha(1f)
            .setDuration(300)
            .start()

        // A non-empty percentFormat is formatted with 0 as the starting value. Otherwise the
        // percent text is hidden, and the tips get a 24 dp top margin and 14 sp text.
        if (percentFormat != null && percentFormat.isNotEmpty()) {
            binding.percentTv.text = percentFormat.format(0)
        } else {
            binding.percentTv.text = ""
            binding.percentTv.isVisible = false
            val params = binding.exportTipsTv.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt()
            binding.exportTipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }

        binding.cancelBtn.setVisibleOnMainThread(showCancel)
        binding.exportTipsTv.text = tips

        binding.cancelBtn.setOnClickListener { onCancel() }
        // Setting a click listener makes the root clickable, so taps on the overlay stop there and
        // do not reach views beneath it.
        binding.root.setOnClickListener(NoOpClickListener())
    }

    fun hide() {
        binding.root.animate().alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    onHideStart()
                }

                override fun onAnimationEnd(animation: Animator) {
                    rootView.removeView(binding.root)
                }
            })
            .start()
    }


}
