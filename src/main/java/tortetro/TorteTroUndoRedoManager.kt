/*
 * Holds the undo and redo snapshot stacks, newest last. The undo stack's last entry is the current
 * state, so undo needs two entries; recording clears redo.
 */
package tortetro

class TorteTroUndoRedoManager {
    val undoStack = ArrayList<TorteTroSnapshot>()
    val redoStack = ArrayList<TorteTroSnapshot>()

    fun canRedo(): Boolean {
        return redoStack.isNotEmpty()
    }

    fun canUndo(): Boolean = undoStack.size > 1

    fun recordSnapshot(cachePath: String, aigcMetadata: String?, isGenerated: Boolean) {
        undoStack.add(TorteTroSnapshot(cachePath, aigcMetadata, isGenerated))
        redoStack.clear()
    }
}
