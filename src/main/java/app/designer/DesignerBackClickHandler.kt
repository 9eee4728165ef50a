/*
 * Wires the preview's back button to ActivityNavigator; onClick never reads the kind value, so
 * every click closes the activity.
 */
package app.designer

import android.view.View
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity

/** The preview's back button (kind 0): closes the screen. */
class DesignerBackClickHandler(
    private val activity: DesignerImagePreviewActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActivityNavigator.finishActivity(activity)
    }
}
