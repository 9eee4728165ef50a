package norneren.generate

import logging.ErrorLogger
import app.state.UiState

class RepairErrorHandler(private val viewModel: NorneRenViewModel) {

    suspend fun handle(error: Throwable) {
        // Sets the Failure state from the error, then logs the error.
        viewModel.resultState.value = UiState.Failure(error)
        ErrorLogger.log(error, StringBuilder("AI Edit error: "))
    }

}
