/*
 * Loads the preview bitmap on IO and sets it on the image view; a missing provider, null bitmap or
 * failed load leaves the view unchanged.
 */
package cutout.save

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SaveImageSheet.loadPreviewImage() {
    val bitmap = withContext(Dispatchers.IO) {
        try {
            previewProvider?.loadBitmap()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    bitmap?.let { binding.imageView.setImageBitmap(bitmap) }
}
