/*
 * Redo step over TorteTroUndoRedoManager: it moves the newest redo snapshot back onto the undo
 * stack, then loads that snapshot's cached bitmap. The move happens before loading, so a null
 * bitmap still returns null with the stacks already changed.
 */
package tortetro

import android.graphics.Bitmap
import app.bitmap.BitmapCacheHelper

class TorteTroRedoTask(private val manager: TorteTroUndoRedoManager) {
    /**
     * @return Triple<Bitmap, Boolean, String?> bitmap, isGenerated, aigcMetadata
     */
    suspend fun run(): Triple<Bitmap, Boolean, String?>? {
        if (manager.canRedo()) {
            val redoStack = manager.redoStack
            val snapshot = redoStack.removeAt(redoStack.lastIndex)
            manager.undoStack.add(snapshot)
            val croppedCachePath = snapshot.cachePath
            val bitmap = BitmapCacheHelper.getInstance().loadBitmap(croppedCachePath)
            if (bitmap != null) {
                return Triple(bitmap, snapshot.isGenerated, snapshot.aigcMetadata)
            }
        }
        return null
    }
}
