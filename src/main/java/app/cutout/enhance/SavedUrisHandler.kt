package app.cutout.enhance

import android.net.Uri
import com.pelnemex.common.logger.Logger

/**
 * Takes the uris a save produced: a null list only hides the loading overlay; otherwise they
 * become the sheet's selection and handleUris shows the done view.
 */
class SavedUrisHandler(private val fragment: SaveDialogFragment<*>) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val uris = value as List<Uri>?

        if (uris == null) {
            // A null list means saving produced no uris, so loading is dismissed and
            // selectedUris keeps its old value.
            fragment.dismissLoading(true)
            return
        }

        fragment.selectedUris = uris
        val uriStrings = uris.joinToString(",", transform = UriToStringFunction())
        Logger.d(
            fragment.simpleName,
            "saveFrom: ${fragment.saveType}, onSaveImage success: $uriStrings"
        )
        fragment.needsRefresh = false
        fragment.handleUris(uris)
    }
}
