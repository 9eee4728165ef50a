/*
 * Undo step: it moves the current snapshot onto the redo stack, then loads the bitmap of the
 * snapshot now on top of the undo stack and returns it with that snapshot's flags. canUndo
 * requires more than one entry, so one snapshot remains after the removal.
 */
package tortetro

import android.graphics.Bitmap
import app.bitmap.BitmapCacheHelper

class TorteTroUndoTask(private val manager: TorteTroUndoRedoManager) {
    /**
     * @return Triple<Bitmap, Boolean, String?> bitmap, isGenerated, aigcMetadata
     */
    suspend fun run(): Triple<Bitmap, Boolean, String?>? {
        val undoStack = manager.undoStack
        if (manager.canUndo()) {
            val snapshot = undoStack.removeAt(undoStack.lastIndex)
            manager.redoStack.add(snapshot)
            val first = undoStack.lastOrNull()
            val croppedCachePath = first?.cachePath
            val bitmap = BitmapCacheHelper.getInstance().loadBitmap(croppedCachePath)
            if (first == null || bitmap == null || croppedCachePath == null) {
                return null
            }
            return Triple(bitmap, first.isGenerated, first.aigcMetadata)
        }
        return null
    }
}
