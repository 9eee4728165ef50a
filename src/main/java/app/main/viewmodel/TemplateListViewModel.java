/*
 * View model exposing the template list as state. templateListState holds a Result over a Pair of
 * category items and cutout templates, starting at Result.Idle, and templateListFlow shares it in
 * the view model scope. With SharingStarted.Eagerly, sharing begins at construction, and a replay
 * of 1 gives each new subscriber the latest value.
 */
package app.main.viewmodel;

import androidx.lifecycle.ViewModelKt;

import viewmodel.BaseViewModel;
import app.host.CommonHostProvider;
import app.result.Result;
import app.main.data.CategoryItem;
import com.melvovan.drararix.module.main.export.data.CutoutTemplate;
import java.util.List;
import kotlin.Pair;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TemplateListViewModel extends BaseViewModel {
    public final CommonHostProvider uiEvents = new CommonHostProvider();
    public final MutableStateFlow<Result<Pair<List<CategoryItem>, List<CutoutTemplate>>>> templateListState = StateFlowKt.MutableStateFlow(new Result.Idle<>());
    public final SharedFlow<Result<Pair<List<CategoryItem>, List<CutoutTemplate>>>> templateListFlow = FlowKt.shareIn(templateListState, ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), 1);
}
