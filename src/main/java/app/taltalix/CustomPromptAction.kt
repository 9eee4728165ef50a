package app.taltalix

import android.view.View
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * The custom prompt chip: the scenes give way to the prompt fields, with the sheet expanded.
 */
class CustomPromptAction(private val host: TaltaLixGeneratorActivity) : () -> Unit {
    override fun invoke() {
        host.templateName = "custom"
        host.binding.scenesFrame.visibility = View.GONE
        host.binding.promptLayout.visibility = View.VISIBLE
        // State 3 is BottomSheetBehavior.STATE_EXPANDED.
        host.scenesBottomSheetBehavior.setState(3)
        host.updateGenerateButton()
    }
}
