package app.cutout.coroutine

import android.graphics.Bitmap
import app.bitmap.BitmapCacheHelper
import cutout.CutoutSdk
import taltalix.GeneratorActionHandler
import app.permission2.launchTaskInBackground
import viewmodel.BaseViewModel

/**
 * ViewModel for the Batch Cutout feature
 */
class LorroVexViewModel : BaseViewModel() {

    /**
     * The SDK instance is resolved on first use, not when the ViewModel is created.
     */
    private val cutoutManager by lazy {
        CutoutSdk.instance
    }

    /**
     * Cache background bitmap
     */
    fun cacheBgBitmap(bitmap: Bitmap) {
        launchTaskInBackground(scope = this, block = {
            BitmapCacheHelper.instance.cacheBitmap(
                targetBitmap = bitmap
            )
        }, error = ClickableSpanAdapter(), success = GeneratorActionHandler(this@LorroVexViewModel, 2))
    }

    /**
     * Cancel any pending upload when the ViewModel is cleared
     */
    override fun onCleared() {
        super.onCleared()
        // A null uploader means nothing is pending, so clearing the ViewModel cancels nothing.
        cutoutManager.uploader?.cancel()
    }
}
