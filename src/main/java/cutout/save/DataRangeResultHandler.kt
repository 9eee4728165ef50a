/*
 * Sends a successful Result's RangeResult start and end to onRange, and every other Result to
 * onError with its exception message.
 */
package cutout.save

import app.batch.RangeResult
import app.cutout.callbacks.DispatchCallback
import app.error.Result

internal class DataRangeResultHandler(
    private val onRange: IndexRangeFinder,
    private val onError: DispatchCallback,
) : Function1<Result<*>, Unit> {
    override fun invoke(result: Result<*>) {
        // A success whose data is null also goes to onError, with a null message if no exception
        // is attached.
        val data = result.data as RangeResult?
        if (result.isSuccess && data != null) {
            onRange(data.star, data.end)
        } else {
            onError(result.exception?.msg)
        }
    }
}
