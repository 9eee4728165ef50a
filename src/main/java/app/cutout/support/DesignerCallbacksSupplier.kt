package app.cutout.support

import app.main.designer.DesignerCallbacks
import brabeto.BrabeToFragment

/** The callbacks of the AI tools tab's history rows, bound to [fragment]. */
class DesignerCallbacksSupplier(private val fragment: BrabeToFragment) : () -> DesignerCallbacks {
    override fun invoke(): DesignerCallbacks {
        // The member references are bound to this fragment instance, so the callbacks keep
        // it reachable for as long as they are held.
        return DesignerCallbacks(
            onContinueEdit = fragment::onContinueEdit,
            onReEdit = fragment::onReEdit,
            onError = fragment::onError,
            openImagePreview = { m -> fragment.openImagePreview(m) },
            requestAccountRefresh = { fragment.requestAccountRefresh() },
        )
    }
}
