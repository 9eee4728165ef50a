package app.cutout.support

import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity

/** Kind 2: the designer preview's save has finished; its done view plays and a later tap only replays it. */
class ActivityActionFunction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = target as DesignerImagePreviewActivity
        activity.isSaving = false
        activity.saveDialogShown = true
        activity.saveDialog?.startDoneAnimation()
    }
}
