/*
 * Failure listener that wraps the exception in a UiState.Error and pushes it into the view model's
 * uiState flow through updateState, with null as the first argument.
 */
package raldera;

import datastore2.FailureListener;
import app.flow.MutableStateFlow;
import app.state.UiState;

public final class ErrorCallback implements FailureListener {
    public final AiRaldeRaViewModel viewModel;

    public ErrorCallback(AiRaldeRaViewModel aiRaldeRaViewModel) {
        this.viewModel = aiRaldeRaViewModel;
    }

    @Override
    public final void onFailure(Exception exception) {
        MutableStateFlow uiState = viewModel.uiState;
        UiState.Error error = new UiState.Error<>(exception);
        uiState.updateState(null, error);
    }
}
