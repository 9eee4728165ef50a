package app.designer

import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity

/** Runs the preview's save once the storage permission is granted (kind 0). */
class DesignerSaveAction(
    private val activity: DesignerImagePreviewActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        activity.startSave()
    }
}
