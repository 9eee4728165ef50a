package app.cutout.coroutine

import app.cutout.support.CutoutEventHandler
import kotlinx.coroutines.flow.FlowCollector

class RetouchErrorHandler(
    private val errorHandler: CutoutEventHandler
) {

    suspend operator fun invoke(
        collector: FlowCollector<*>,
        throwable: Throwable
    ) {
        // The handler receives the converted value, not the raw throwable.
        val error = com.google.android.gms.common.internal.f0_2.c(throwable)
        errorHandler(error)
    }
}
