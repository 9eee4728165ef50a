package norneren.generate

import androidx.concurrent.futures.b_2
import com.google.android.gms.common.internal.f0_2
import app.state.UiState

class RepairErrorHandler(private val viewModel: NorneRenViewModel) {

    suspend fun handle(error: Throwable) {
        // Sets the Failure state from the error, then passes the error to b_2.b.
        viewModel.resultState.value = UiState.Failure(f0_2.c(error))
        b_2.b(error, StringBuilder("AI Edit error: "))
    }

}
