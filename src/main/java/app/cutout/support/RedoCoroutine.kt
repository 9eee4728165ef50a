/*
 * Moves the newest redo entry back onto the edit history and applies it.
 */
package app.cutout.support

import com.melvovan.drararix.module.cutout.view.ImageTranslationView

suspend fun ImageTranslationView.redo() {
    val back = redoHistory.removeAt(redoHistory.lastIndex)
    editHistory.add(back)
    applyEditState(back)
}
