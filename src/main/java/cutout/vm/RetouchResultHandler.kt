/*
 * Routes one retouch result to the caller. A success with a RetouchResult goes to onBitmapReady.
 * An error shows a process-error toast, passes the same localized text to onMessage and logs the
 * throwable under the view model's tag. Any other result kind is ignored.
 */
package cutout.vm

import android.content.Context
import app.billing.ShapeAppearanceHelper
import result.CutoutResult
import bitmapcache.RetouchResult
import imageutil.ToastUtils

class RetouchResultHandler(
    private val context: Context,
    private val viewModel: CutoutViewModel,
    private val onBitmapReady: (RetouchResult) -> Unit,
    private val onMessage: (String?) -> Unit,
) {
    suspend operator fun invoke(result: CutoutResult<RetouchResult>) {
        when (result) {
            is CutoutResult.Success<*> -> {
                // A success whose data is not a RetouchResult returns silently without calling
                // onBitmapReady.
                val retouch = (result.data) as? RetouchResult ?: return
                onBitmapReady(retouch)
            }

            is CutoutResult.Error -> {
                val message = context.getString(com.melvovan.drararix.lib.base.R.string.key_process_error)
                ToastUtils.showToastWithBackground(context, message)
                onMessage(context.getString(com.melvovan.drararix.lib.base.R.string.key_process_error))

                ShapeAppearanceHelper.logError(
                    viewModel.tag,
                    StringBuilder("Cutout AI remove error: "),
                    result.throwable
                )
            }

            else -> Unit
        }
    }
}
