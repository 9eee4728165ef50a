package ui.callbacks

import android.content.Context
import com.pelnemex.common.util.ToastUtil

/** Error callback bound to a context: shows the failure message. */
class ErrorToastCallback(val context: Context, val kind: Int) : (Any?) -> Unit {
    override fun invoke(message: Any?) = ToastUtil.showSafe(context, message?.toString().orEmpty())
}
