/*
 * Base loading dialog whose progress text and progress hooks do nothing unless overridden.
 */
package loading

import android.app.Dialog
import android.content.Context

open class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    open fun setProgressText(text: String) {}

    open fun setProgressEnabled(enabled: Boolean) {}
}
