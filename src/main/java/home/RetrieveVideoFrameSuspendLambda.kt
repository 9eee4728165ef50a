/*
 * Reads a frame at the video view's current position on the IO dispatcher. If the binding is still
 * active, it then sets that frame as the cover image and calls onFinished.
 */
package home

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrieveVideoFrameSuspendLambda(
    private val thiz: HomeFragment2,
    private val onFinished: () -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var bitmap: Bitmap? = null
        try {
            bitmap = withContext(Dispatchers.IO) {
                val currentPosition = thiz.binding.videoView.currentPosition
                // The position is multiplied by 1000 as a Long, so 2500 becomes 2,500,000 without
                // Int overflow.
                thiz.retriever?.getFrameAtTime(currentPosition * 1000L, 3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // bitmap stays null after an exception or with no retriever, so the cover is then set to
        // null.
        if (thiz.isBindingActive()) {
            thiz.binding.coverImage.setImageBitmap(bitmap)
            onFinished.invoke()
        }
    }
}
