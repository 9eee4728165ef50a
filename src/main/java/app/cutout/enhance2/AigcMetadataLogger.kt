/*
 * Stores the loaded Aigc info on the activity, then logs the stored value under the activity's
 * class name.
 */
package app.cutout.enhance2

import android.util.Log
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class AigcMetadataLogger(private val activity: PhotoEnhanceActivity) {
    public fun log(exifInfo: String?) {
        activity.aigcMetadata = exifInfo
        Log.d(activity.className, "loadAigcMetadata: ${activity.aigcMetadata}")
    }
}
