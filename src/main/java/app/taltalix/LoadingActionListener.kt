/*
 * When the loading layout reports completion, forwards the item's image URL to the adapter's
 * onUrlClick, and does nothing when the URL is null.
 */
package app.taltalix

import app.cutout.support.CompletionListener
import com.melvovan.drararix.module.cutout.data.TaltaLixItem

class LoadingActionListener(
    private val item: TaltaLixItem,
    private val adapter: TaltaLixAdapter
) : CompletionListener {
    override fun onComplete() {
        item.imageUrl?.let { adapter.onUrlClick(it) }
    }
}
