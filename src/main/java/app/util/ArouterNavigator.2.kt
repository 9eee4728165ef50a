/*
 * Holds a shared navigator field and two entry points. The first asks for storage permissions,
 * with a hint view over the fragment plus explain-reason and forward-to-settings handlers. The
 * second resumes a continuation with a task's outcome, either directly or with a thread context
 * set around the call.
 */
package app.util

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import permission.ExplainReasonHandler
import permission.ForwardToSettingsHandler
import permission.StorageResultHandler
import view.helper.PermissionTip

// ArouterNavigator's shared navigator and storage-permission request (with its hint, explain and
// forward-to-settings handlers), and the resume of a dispatched coroutine task.
object ArouterNavigator {

    @JvmField
    var sharedNavigator: bm.c_2? = null

    @JvmStatic
    fun requestStoragePermission(
        fragment: Fragment,
        permissions: List<String>,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        // The hint is only built when the fragment has a view that is a ViewGroup. Otherwise tip
        // stays null and the request runs without a hint.
        val view = fragment.view as? ViewGroup
        val tip = view?.let {
            // The write hint is chosen whenever WRITE_EXTERNAL_STORAGE is in the list. For
            // example, a list holding only READ_EXTERNAL_STORAGE shows the read hint.
            val hint = if (permissions.contains(("android.permission.WRITE_EXTERNAL_STORAGE"))) {
                fragment.getString(com.melvovan.drararix.lib.base.R.string.key_write_storage_permission)
            } else {
                fragment.getString(com.melvovan.drararix.lib.base.R.string.key_read_storage_permission)
            }
            PermissionTip(it, hint)
        }
        val mediator = bc.a_2()
        mediator.b = fragment
        val builder = mediator.a(permissions)
        builder.p = ExplainReasonHandler(fragment)
        builder.q = ForwardToSettingsHandler(fragment)
        // StorageResultHandler gets the same tip, so it can take the hint down, along with both
        // callbacks and the fragment, once the request finishes.
        builder.e(StorageResultHandler(tip, onGranted, onDenied, fragment))
    }

    @JvmStatic
    fun resume(task: tm.i<*>, delegate: kotlin.coroutines.Continuation<Any?>, undispatched: Boolean) {
        val state = tm.i.g.get(task)
        // A non-null exception becomes a failure result wrapped by sl.j_2.a. Otherwise the task's
        // value from task.e is passed on.
        val exception = task.d(state)
        val result: Any? = if (exception != null) {
            sl.j_2.a(exception)
        } else {
            task.e(state)
        }
        // On the undispatched path, the inner continuation of the cast delegate is resumed on the
        // current thread. The value from ym.b0_2.c is held around that call.
        if (undispatched) {
            val dispatched = delegate as ym.i<Any?>
            val continuation = dispatched.e
            val countOrElement = dispatched.g
            val context = continuation.context
            val oldValue = ym.b0_2.c(context, countOrElement)
            // An undispatched completion is only looked up when ym.b0_2.c returned something other
            // than ym.b0_2.a_5.
            val undispatchedCompletion: tm.o2_2? = if (oldValue !== ym.b0_2.a_5) {
                tm.w_2.c(continuation, context, oldValue)
            } else {
                null
            }
            try {
                continuation.resumeWith(result)
            } finally {
                // the thread context is restored unless the completion takes care of it
                if (undispatchedCompletion == null || undispatchedCompletion.i0()) {
                    ym.b0_2.a(context, oldValue)
                }
            }
            return
        }
        // On the dispatched path, the delegate itself receives the result.
        delegate.resumeWith(result)
    }
}
