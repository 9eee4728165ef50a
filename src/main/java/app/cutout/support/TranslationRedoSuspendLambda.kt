/*
 * Moves the newest redo snapshot onto the undo stack and applies it; redoStack must not be empty.
 */
package app.cutout.support

import com.melvovan.drararix.module.cutout.view.ImageTranslationView

suspend fun redoTranslation(view: ImageTranslationView) {
    val st = view.redoStack.removeAt(view.redoStack.size - 1)
    view.undoStack.add(st)
    view.applyTranslation(st)
}
