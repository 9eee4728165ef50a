package app.cutout.enhance

import android.graphics.Bitmap
import android.net.Uri
import com.melvovan.drararix.module.cutout.data.SaveFileInfo

/**
 * These are callbacks from SaveDialogFragment to its host. canSave decides whether a
 * non-subscriber may save directly.
 */
interface SaveActionListener {
    fun canSave(): Boolean
    fun onSaveCompleted()
    fun onDone()
    fun getPreviewBitmap(): Bitmap?
    fun onCancel()
    fun getSavedUris(saveFileInfo: SaveFileInfo): List<Uri>?
    fun reset()
    fun onUrisSelected(uris: List<Uri>)
    /**
     * Writes the picture under fileName (with its extension) as JPG or PNG, to the gallery when
     * toAlbum is set, and returns where it went.
     */
    fun getFileUri(fileName: String, isJpg: Boolean, toAlbum: Boolean): Uri?
    fun getSaveCount(): Int
}
