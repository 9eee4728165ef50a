/*
 * No-op SaveActionListener. canSave is false, the count is zero, every lookup returns null and
 * every callback does nothing. It is open, so a subclass overrides only the hooks it needs and
 * inherits these defaults for the rest.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import android.net.Uri
import com.melvovan.drararix.module.cutout.data.SaveFileInfo

open class DefaultSaveActionListener : SaveActionListener {
    override fun canSave(): Boolean {
        // With false here, SaveDialogFragment.startSaveFlow sends a non-subscriber through
        // SavePointsGate.
        return false
    }

    override fun getSaveCount(): Int {
        return 0
    }

    override fun getSavedUris(imageInfo: SaveFileInfo): List<Uri>? {
        return null
    }

    override fun reset() {
    }

    override fun getPreviewBitmap(): Bitmap? {
        return null
    }

    override fun onCancel() {
    }

    override fun onUrisSelected(uris: List<Uri>) {
    }

    override fun getFileUri(
        fileName: String,
        isJpg: Boolean,
        toAlbum: Boolean
    ): Uri? {
        return null
    }

    override fun onSaveCompleted() {
    }

    override fun onDone() {
    }
}
