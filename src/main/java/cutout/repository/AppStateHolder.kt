package cutout.repository

import android.graphics.Bitmap
import app.cutout4.BatchEnhanceItem

/**
 * What one enhance screen hands to the next: the batch item that photo enhance edits (selectedItem), the item whose
 * result a preview or the AI enhance result shows (enhanceItem), and the AI edit's picture that photo enhance opens.
 */
class AppStateHolder private constructor() {
    var selectedItem: BatchEnhanceItem? = null
    var enhanceItem: BatchEnhanceItem? = null
    var torteTroBitmap: Bitmap? = null
    var pendingImage: Bitmap? = null

    companion object {
        private val instance = AppStateHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
