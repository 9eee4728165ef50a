/*
 * Error callback for saving to the gallery that ignores the message and shows a fixed failure
 * toast; the context must be an Activity.
 */
package cutout.painting

import android.app.Activity
import android.content.Context
import com.melvovan.drararix.lib.base.R
import imageutil.ToastUtils

internal class SaveFailedToast(
    private val context: Context,
) : Function1<String?, Unit> {
    override fun invoke(msg: String?) {
        ToastUtils.showDraraRixToast(context as Activity, context.getString(R.string.key_failed_to_save))
    }
}
