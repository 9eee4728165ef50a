package app.main.viewmodel;

import androidx.lifecycle.ViewModelKt;

import app.base.BaseViewModel;
import app.host.CommonHostProvider;
import flow.d1_2;
import flow.f1_2;
import flow.l1_2;
import flow.z0_2;

public final class TemplateListViewModel extends BaseViewModel {
    public final CommonHostProvider uiEvents = new CommonHostProvider();
    public final d1_2 templateListState = f1_2.b(6);
    /**
     * Declared after templateListState because field initializers run in order; if the two were
     * swapped, this would receive null.
     */
    public final z0_2 templateListFlow = wm.h.p(templateListState, ViewModelKt.getViewModelScope(this), new l1_2(), 1);
}
