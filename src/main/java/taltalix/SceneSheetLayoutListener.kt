/*
 * Sizes the scenes bottom sheet once, after its first layout, to fit the settings area, a prompt
 * block and one category row, plus 16 dp.
 */
package taltalix

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import app.view.anim.ViewUtils
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

internal class SceneSheetLayoutListener(
    private val activity: TaltaLixGeneratorActivity,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregisters first so the call runs once; changing the layout params below triggers
        // another layout that would otherwise re-enter this method.
        view.removeOnLayoutChangeListener(this)
        val settingHeight = ViewUtils.measureSize(activity.binding.settingLayout).height
        // Inflates a detached copy of the prompt layout only to measure it; the root view supplies
        // layout params without adding the copy to it.
        val promptHeight = ViewUtils.measureSize(
            LayoutInflater.from(activity)
                .inflate(R.layout.cutout_layout_ai_background_prompt, activity.binding.rootView, false)
        ).height

        val categoryHeight = ViewUtils.measureSize(
            LayoutInflater.from(activity)
                .inflate(
                    com.melvovan.drararix.lib.base.R.layout.item_category,
                    activity.binding.rootView,
                    false
                )
        ).height

        val height = promptHeight + settingHeight + categoryHeight
        // Converts 16 dp to pixels using system density with rounding, e.g. density 3 gives 48.5,
        // truncated to 48.
        val maxHeight = Resources.getSystem().displayMetrics.density * 16 + 0.5f
        val layoutParams = activity.binding.scenesBottomSheet.layoutParams
        // Example: 300 + 200 + 100 measured plus 48 gives a sheet height of 648 px.
        layoutParams.height = height + maxHeight.toInt()
        activity.binding.scenesBottomSheet.layoutParams = layoutParams
    }
}
