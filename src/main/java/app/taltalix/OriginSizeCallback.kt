package app.taltalix

import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * Applies the cut size the cutout reported to the generator.
 */
class OriginSizeCallback(private val activity: TaltaLixGeneratorActivity) : (CutSize) -> Any {
    override fun invoke(cutSize: CutSize): Any {
        activity.originCutSize = cutSize
        activity.setEditorVisible(true)
        return Unit
    }
}
