package app.designer

import android.view.View
import androidx.core.os.bundleOf
import app.util.ArouterNavigator
import com.melvovan.drararix.module.main.ui.designer.DesignerImagePreviewActivity

/** "Open in editor" (kind 0): hands the previewed picture to the editor as an AI-generated image. */
class DesignerEditClickHandler(
    private val activity: DesignerImagePreviewActivity,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ArouterNavigator.navigate(
            activity,
            "/cutout/CutoutActivity",
            bundleOf(
                "key_cutout_from" to 0,
                "key_image_url" to activity.imageLink,
                "key_image_uri" to activity.imageUri,
                "key_ai_generate_image" to true
            )
        )
    }
}
