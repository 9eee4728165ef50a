/*
 * Error step shaped like a flow catch block: it takes the downstream collector and the thrown
 * error, reports the error to onError and emits nothing.
 */
package retouch2

import app.cutout4.BitmapCache
import app.retouch.ErrorOrBucketLambda
import com.google.android.gms.common.internal.FailureFactory
import kotlinx.coroutines.flow.FlowCollector

class ErrorHandlerContinuation(val  onError: ErrorOrBucketLambda):suspend (FlowCollector<BitmapCache>,Throwable) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<BitmapCache>,
        p2: Throwable
    ) {
        // The error is handed on as a failure value
        onError.invoke(FailureFactory.createFailure(p2))
    }
}
