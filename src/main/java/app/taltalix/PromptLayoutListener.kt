/*
 * Computes the bottom sheet height once, on the first layout change. It measures the settings
 * layout and freshly inflated prompt and category item views, adds a 16 dp margin, and writes the
 * sum into the sheet's layout params.
 */
package app.taltalix

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updateLayoutParams
import app.providers.measureToSize
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * Sizes the scenes bottom sheet to hold the settings, the prompt layout and one category item.
 */
class PromptLayoutListener(private val activity: TaltaLixGeneratorActivity): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first makes the sizing run only once, even though changing the
        // params below triggers another layout.
        v.removeOnLayoutChangeListener(this)
        val settingHeight = activity.binding.settingLayout.measureToSize().height
        // The layout is inflated without attaching it to rootView. It is only used for measuring.
        val promptLayout = LayoutInflater.from(activity).inflate(
            R.layout.cutout_layout_ai_background_prompt, activity.binding.rootView, false
        )
        val itemContent = LayoutInflater.from(activity).inflate(
            com.melvovan.drararix.lib.base.R.layout.item_category, activity.binding.rootView, false
        )
        val promptHeight = promptLayout.measureToSize().height
        val itemContentHeight = itemContent.measureToSize().height
        // 16 dp is converted to pixels and rounded. For example, at density 2.75, 44 + 0.5
        // truncates to 44 px, added to the three measured heights.
        val height = promptHeight + settingHeight + itemContentHeight +
            (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        activity.binding.scenesBottomSheet.updateLayoutParams { this.height = height }
    }
}
