package app.cutout.coroutine

import android.graphics.Bitmap
import app.ui.actions2.ResultDispatcher
import callback.CompleteAction
import lambdas.ViewModelAction
import task.launchTaskInBackground
import app.user.UserManager

class DecodeBitmapTask(
    private val onDecoded: ResultDispatcher,
    private val viewModel: CutoutViewModel,
    private val onComplete: CompleteAction,
) {
    operator fun invoke(result: Bitmap) {
        onDecoded(result)
        // onDecoded gets the bitmap before the cache task is handed to launchTaskInBackground.
        // onComplete then runs only when a refresh is pending.
        viewModel.launchTaskInBackground(
            BgBitmapCacheTask(result),
            CacheTaskCallback(),
            ViewModelAction(viewModel, 1),
        )
        if (UserManager.getInstance().pendingRefresh) {
            onComplete()
        }
    }

}
