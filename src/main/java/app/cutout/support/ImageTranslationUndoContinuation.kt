/*
 * Undoes one image translation edit: it moves the newest state from editHistory to redoHistory and
 * reapplies the state that is now last.
 */
package app.cutout.support

import com.melvovan.drararix.module.cutout.view.ImageTranslationView
import kotlinx.coroutines.CoroutineScope

internal class ImageTranslationUndoContinuation(
    private val view: ImageTranslationView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Needs at least two entries: with one, last() below throws NoSuchElementException, and
        // with none, removeAt(-1) throws.
        val removedState = view.editHistory.removeAt(view.editHistory.size - 1)
        view.redoHistory.add(removedState)
        val lastState = view.editHistory.last()
        view.applyEditState(lastState)
    }
}
