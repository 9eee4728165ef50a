/*
 * Callback that records enhancement info per image type in the activity's infoMap.
 */
package app.cutout.tortetro

import app.ai.model.EnhanceImageInfo
import app.cutout4.ImageType
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity

class TorteTroInfoPutter(
    private val activity: TorteTroActivity
) : Function2<ImageType, EnhanceImageInfo, Unit> {
    override fun invoke(selectedImageType: ImageType, enhanceImageInfo: EnhanceImageInfo) {
        // A second call for the same type overwrites the earlier entry.
        activity.infoMap[selectedImageType] = enhanceImageInfo
    }
}
