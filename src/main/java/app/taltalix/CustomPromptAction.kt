package app.taltalix

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * The custom prompt chip: the scenes give way to the prompt fields, with the sheet expanded.
 */
class CustomPromptAction(private val host: TaltaLixGeneratorActivity) : () -> Unit {
    override fun invoke() {
        host.templateName = "custom"
        host.binding.scenesFrame.visibility = View.GONE
        host.binding.promptLayout.visibility = View.VISIBLE
        host.scenesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        host.updateGenerateButton()
    }
}
