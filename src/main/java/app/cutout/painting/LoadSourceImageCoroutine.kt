/*
 * Loads the bitmap at uri through BitmapHelper and emits it into collector. A null result emits
 * nothing rather than a null value.
 */
package app.cutout.painting

import android.graphics.Bitmap
import android.net.Uri
import app.bitmap3.BitmapHelper
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity
import kotlinx.coroutines.flow.FlowCollector

suspend fun AiFacePortraitResultActivity.loadSourceImageCoroutine(
    uri: Uri,
    collector: FlowCollector<Bitmap?>
) {
    BitmapHelper.loadBitmapWithGlide(
        this.applicationContext,
        uri,

        2048,
        0
    )?.let { collector.emit(it) }
}
