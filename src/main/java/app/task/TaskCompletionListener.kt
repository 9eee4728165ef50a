/*
 * Resumes a suspended coroutine when a GMS Task finishes. An exception resumes it with that
 * exception, cancellation cancels it, and otherwise it resumes with the task's result.
 */
package app.task

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaskCompletionListener<TResult>(val continuation: CancellableContinuation<TResult>) :
    OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWithException(exception)
        } else {
            if (task.isCanceled) {
                // Cancelling the continuation makes the awaiting caller see a
                // CancellationException instead of a result.
                continuation.cancel(null)
            } else {
                continuation.resume(task.result)
            }
        }
    }

}
