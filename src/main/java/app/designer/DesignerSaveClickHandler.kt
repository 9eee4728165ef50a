package app.designer

import android.view.View
import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity

/** The preview's save button (kind 0): saves once storage may be written. */
class DesignerSaveClickHandler(
    private val activity: DesignerImagePreviewActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.checkStoragePermission()
    }
}
