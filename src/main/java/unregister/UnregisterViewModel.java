/*
 * View model holding a loading flag, a lazily created value, and a state flow that starts at
 * FlowResult.Complete and is republished through sharedFlow.
 */
package unregister;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;

import flow.FlowOps;
import flow.MutableStateFlow;
import flow.MutableStateFlowKt;
import flow.SharingStartedEagerly;
import flow.StateFlow;

import cutout.FactoryProvider;

import app.coroutine.flow.FlowResult;

import kotlin.Lazy;

import app.util.LazyKt;

public final class UnregisterViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final Lazy lazyValue = LazyKt.lazy(new FactoryProvider(1));
    public final MutableStateFlow stateFlow = MutableStateFlowKt.MutableStateFlow(FlowResult.Complete.INSTANCE);
    /**
     * Must stay after stateFlow: field initializers run in declaration order, so reading it
     * earlier would pass null.
     */
    public final StateFlow sharedFlow = FlowOps.stateIn(this.stateFlow, ViewModelKt.getViewModelScope(this), new SharingStartedEagerly(), FlowResult.Complete.INSTANCE);
}
