/*
 * The target is a View.OnClickListener, cast to the class that its type expects. Type 0 handles a
 * FaceItem chosen on the generator screen; any other type passes the argument on to
 * BrushModeCallback for a ManualCutoutSheet.
 */
package app.taltalix

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.analytics.EventTracker
import app.batch.FaceItem
import app.cutout.support.BrushModeCallback
import app.cutout.support.ManualCutoutSheet
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * Reacts to scene selection and erase/restore toggles.
 */
class GeneratorClickHandler(
    private val listener: View.OnClickListener,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val activity = listener as TaltaLixGeneratorActivity
                val style = p1 as FaceItem
                val adapter = activity.scenesAdapterLazy.value
                // Passes the current prompt and the item's entries to the adapter for selection,
                // then shows the scenes panel in place of the prompt editor.
                adapter.selectByName(activity.prompt, style.items)
                with(activity.getBinding() as CutoutActivityTaltaLixGeneratorBinding) {
                    scenesFrame.visibility = View.VISIBLE
                    promptLayout.visibility = View.GONE
                }
                // The keyboard is hidden because the prompt layout is now gone, and the button is
                // refreshed last, after the new selection.
                WindowInsetsControllerCompat(activity.window, activity.window.decorView)
                    .hide(WindowInsetsCompat.Type.ime())
                activity.updateGenerateButton()
            }
            else -> BrushModeCallback(listener as ManualCutoutSheet).invoke(p1)
        }
    }
}
