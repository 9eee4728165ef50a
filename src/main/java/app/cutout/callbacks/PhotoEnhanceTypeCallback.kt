/*
 * Stores the ImageType given as the single argument into the activity's imageType; an argument of
 * any other type throws ClassCastException at the cast.
 */
package app.cutout.callbacks

import app.cutout4.ImageType
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

// lambda: (ImageType) -> Unit
// 更新 activity.imageType = type
class PhotoEnhanceTypeCallback(
    private val activity: CutoutActivity
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val type = p1 as ImageType
        activity.imageType = type
    }
}
