package app.enhance;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.result.CutoutResult;
import flow.a1_2;
import flow.l1_2;
import flow.n1_2;
import flow.o1_2;

public final class AiEnhanceViewModel extends ViewModel {

    public final n1_2 mutableState;

    public final a1_2 uiState;

    public AiEnhanceViewModel() {
        // Starts at Idle, and uiState is given Idle too, so both agree before any run.
        n1_2 stateFlow = o1_2.a(new CutoutResult.Idle(null));
        this.mutableState = stateFlow;
        this.uiState = wm.h.q(stateFlow, ViewModelKt.getViewModelScope(this), new l1_2(), new CutoutResult.Idle(null));
    }
}
