package app.cutout.raldera;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity;

import app.batch.FaceItem;
import app.cutout.aistyle.RaldeRaState;
import app.raldera.AiRaldeRaViewModel;
import login.UiState;

public final class RaldeRaResultObserver implements Observer {
    public final AIRaldeRaActivity activity;

    public RaldeRaResultObserver(AIRaldeRaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        UiState uiState = (UiState) obj;
        int defaultPosition = AIRaldeRaActivity.DEFAULT_POSITION;
        // Templates are loaded only once the state reports ready. Before that, updates are
        // ignored.
        if (uiState.ready) {
            AIRaldeRaActivity raldeRaActivity = this.activity;
            AiRaldeRaViewModel viewModel = raldeRaActivity.getViewModel();
            int functionType = raldeRaActivity.functionType;
            RaldeRaState state = (RaldeRaState) raldeRaActivity.genderAdapterLazy.getValue();
            // Precondition: selectedIndex must be a valid index into the adapter's items, or get
            // throws.
            viewModel.loadPortraitTemplates(functionType, ((FaceItem) state.items.get(state.selectedIndex)).getId());
        }
    }
}
