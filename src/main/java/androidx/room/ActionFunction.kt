/*
 * Single-argument function whose tag selects the work: type 0 forwards to
 * AmbiguousColumnResolver.c and returns its result, and any other type shows a failure toast on
 * the target activity and returns Unit.
 */
package androidx.room

import android.app.Activity
import com.melvovan.drararix.lib.base.R
import kotlin.jvm.internal.b0_2
import app.bitmap3.ToastHelper

class ActionFunction(
    val target: Any,
    val type: Int // 0 for Room, 1 for Callback
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> AmbiguousColumnResolver.c(target as b0_2, p1 as List<Any?>)
            else -> {
                val activity = target as Activity
                ToastHelper.showScreenshotToast(activity, activity.getString(R.string.key_failed_to_save), 28)
                Unit
            }
        }
    }
}
