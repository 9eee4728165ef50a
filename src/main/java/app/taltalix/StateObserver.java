/*
 * Watches UiState on the generator screen. Whenever the state is loading, it sets the AI view
 * model's mode: 1 when the activity's function is 17, otherwise 0. Non-loading states are ignored.
 */
package app.taltalix;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

import login.UiState;

public final class StateObserver implements Observer {
    public final TaltaLixGeneratorActivity activity;

    public StateObserver(TaltaLixGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        UiState uiState = (UiState) obj;
        int i = TaltaLixGeneratorActivity.STABLE;
        if (uiState.loading) {
            TaltaLixGeneratorActivity activity = this.activity;
            activity.getAiViewModel().setMode(activity.function == 17 ? 1 : 0);
        }
    }
}
