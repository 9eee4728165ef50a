/*
 * Builds a cold flow that, once collected, loads the image at the Uri through Glide with a size
 * argument of 2048, verifies it for logged-in users, caches it and emits a BitmapCache. A failed
 * load or a failed cache throws inside the flow, where the collector receives the error.
 */
package app.repair

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.bitmap.BitmapCacheHelper
import app.bitmap3.BitmapHelper
import cutout.CutoutSdk
import app.cutout4.BitmapCache
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity
import kotlinx.coroutines.flow.flow

internal fun NorneRenActivity.loadImage(imageUri: Uri) =
    flow {
        val context: Context = this@loadImage
        val bitmap: Bitmap = BitmapHelper.loadBitmapWithGlide(context, imageUri, 2048, 0)
            ?: throw IllegalStateException("Load image failed")

        // Guests skip verification; the call's return value is ignored, so only an exception stops
        // the flow.
        if (UserManager.Companion.getInstance().isLogin()) {
            CutoutSdk.Companion.getInstance().verifyImage(context.applicationContext, bitmap)
        }

        val cachePath = BitmapCacheHelper.cacheBitmap(BitmapCacheHelper.getInstance(), bitmap)
            ?: throw IllegalStateException("Cache bitmap failed")
        emit(BitmapCache(bitmap, cachePath, null))
    }
