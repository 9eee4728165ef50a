/*
 * Runnable that starts the progress view's processing display for one image, passing along the
 * blur view and the blur flag.
 */
package app.cutout.support

import android.net.Uri

internal class LoadingViewRunnable(
    private val loadingView: CutoutLoadingView,
    private val imageUri: Uri,
    private val blurEnabled: Boolean
) : Runnable {
    override fun run() {
        loadingView.binding.progressView.showProcessing(
            imageUri,
            loadingView.binding.blurView,
            blurEnabled
        )
    }
}
