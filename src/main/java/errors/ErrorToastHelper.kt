/*
 * Shows a State.Error's message as a toast; a null or empty message shows nothing, and source is
 * not read.
 */
package errors

import android.content.Context
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State

object ErrorToastHelper {
    enum class Source { BINDER }

    @JvmStatic
    fun showError(context: Context, state: State.Error, source: Source) {
        if (!state.errorMessage.isNullOrEmpty()) ToastUtil.showSafe(context, state.errorMessage)
    }
}
