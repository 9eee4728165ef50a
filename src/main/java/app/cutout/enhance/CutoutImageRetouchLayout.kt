/*
 * When invoked with a style name and a bitmap, shows the retouched image in the activity's enhance
 * view. It copies the activity's current enhance data with the new style, the new bitmap and state
 * 1, then passes the copy to the view along with 4.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import app.cutout.data.DataBean
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceActivityBinding
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class CutoutImageRetouchLayout(private val activity: PhotoEnhanceActivity) : (String?, Bitmap) -> Unit {
    private fun updateEnhanceView(styleName: String?, bitmap: Bitmap) {
        // If the activity has no enhance data yet, the view is left unchanged.
        val dataBean: DataBean = activity.getEnhanceData() ?: return
        val dataBean2: DataBean = dataBean.copy(
            styleName = styleName,
            bitmap = bitmap,
            enhanceState = 1
        )
        (activity.getBinding() as CutoutPhotoEnhanceActivityBinding).enhanceView.setEnhanceData(
            dataBean2, 4
        )
    }

    override fun invoke(str: String?, bitmap: Bitmap) {
        updateEnhanceView(str, bitmap)
    }
}
