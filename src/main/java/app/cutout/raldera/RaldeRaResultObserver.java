/*
 * LiveData observer that, once the UI state reports ready, asks the activity's view model to load
 * templates for the activity's current function type and gender id.
 */
package app.cutout.raldera;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity;

import login.UiState;

public final class RaldeRaResultObserver implements Observer<UiState> {
    public final AIRaldeRaActivity activity;

    public RaldeRaResultObserver(AIRaldeRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(UiState uiState) {
        // Non-ready states are ignored; each ready emission starts a fresh load.
        if (uiState.ready) {
            AIRaldeRaActivity raldeRaActivity = this.activity;
            raldeRaActivity.getViewModel().loadTemplates(raldeRaActivity.getFunctionType(), raldeRaActivity.getGenderId());
        }
    }
}
