package app.designer

import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity

/** The AI label dialog's answer: the preview shows the label when it is on and the caller asked for it. */
class DesignerPreviewStateHandler(private val activity: DesignerImagePreviewActivity) : (Int, Boolean) -> Unit {
    override fun invoke(extraType: Int, norlaNexEnabled: Boolean) {
        activity.binding.resultImageIv.setShowAIText(norlaNexEnabled && activity.showAiGen)
    }
}
