/*
 * Copies a picked style's template id and tracking name onto the generator activity, then
 * refreshes its generate button.
 */
package app.taltalix

import app.ai.model.TaltaLixScenesItem
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * A style picked in the grid becomes the generator's template.
 */
class StyleSelectedCallback(private val target: TaltaLixGeneratorActivity) : (TaltaLixScenesItem) -> Any? {
    override fun invoke(style: TaltaLixScenesItem): Any? {
        target.apply {
            templateId = style.templateId
            trackName = style.trackTemplateName
            // Runs after both fields are set, so the button sees the new template.
            updateGenerateButton()
        }
        return Unit
    }
}
