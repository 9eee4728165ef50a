/*
 * Starts the progress view's processing of the image URI with the blur view and animate flag, when
 * run.
 */
package app.cutout.support

import android.net.Uri

class ProgressStartRunnable(
    val host: CutoutLoadingView,
    val imageUri: Uri,
    val animate: Boolean
): Runnable {

    override fun run() {
        host.binding.let {
            it.progressView.startProcess(imageUri, it.blurView, animate)
        }
    }
}
