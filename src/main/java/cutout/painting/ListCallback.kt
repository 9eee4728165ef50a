/*
 * Adapts a PaintingListObserver to a plain function type, passing the loaded style list through
 * unchanged.
 */
package cutout.painting

import app.cutout4.AiStyleData
import app.cutout.painting.PaintingListObserver

class ListCallback(
    val onListLoaded: PaintingListObserver
) : (List<AiStyleData>) -> Unit {

    override fun invoke(list: List<AiStyleData>) {
        onListLoaded(list)
    }
}
