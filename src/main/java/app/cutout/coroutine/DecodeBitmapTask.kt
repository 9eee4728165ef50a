/*
 * Handles a decoded bitmap: passes it to onDecoded, starts caching it through the view model with
 * a string-ignoring handler and an error logger, then calls onComplete only while a refresh is
 * pending.
 */
package app.cutout.coroutine

import android.graphics.Bitmap
import app.permission2.launchTaskInBackground
import app.user.UserManager
import cutout.vm.CutoutCacheBgBitmapErrorLogger
import cutout.vm.IgnoreStringHandler

class DecodeBitmapTask(
    private val onDecoded: (Bitmap) -> Any?,
    private val viewModel: CutoutViewModel,
    private val onComplete: () -> Any?,
) {
    operator fun invoke(result: Bitmap) {
        onDecoded(result)
        viewModel.launchTaskInBackground(
            BgBitmapCacheTask(result)::run,
            IgnoreStringHandler(),
            CutoutCacheBgBitmapErrorLogger(viewModel),
        )
        // The same pendingRefresh gate is used by the error and success tasks.
        if (UserManager.getInstance().pendingRefresh) {
            onComplete()
        }
    }

}
