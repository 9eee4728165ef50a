package app.cutout.raldera

import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryPreviewActivity
import com.pelnemex.common.business.api.AppConfig

/**
 * Saves the picture the AI history preview shows, the same way the history's own save does.
 */
class HistoryPreviewSaveAction(private val activity: AIImageHistoryPreviewActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            // Images are submitted only when both the path object and its imageUrl are
            // non-null. Otherwise nothing is sent.
            imageData?.imageUrl?.let { imageUrl ->
                viewModel.saveImages(
                    listOf(
                        imageUrl
                    ), AppConfig.distribution().isMainland()
                )
            }
        }
    }
}
