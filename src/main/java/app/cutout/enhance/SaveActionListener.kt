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
    fun getFileUri(fileName: String, useIncrementalName: Boolean, zipped: Boolean): Uri?
    fun getSaveCount(): Int
}
