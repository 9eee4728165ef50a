package app.main.viewmodel

import androidx.lifecycle.viewModelScope
import app.coroutine.flow.FlowResult
import app.ai.model.BrabeToResult
import app.model2.PromotionData
import app.result.Result
import com.melvovan.drararix.module.main.data.VersionInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

    val eventFlow = MutableSharedFlow<Any?>(6)

    val templateListState = eventFlow.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // The version offered for update (UpdateDialog), set by onVersionInfo.
    val selectedTemplateFlow = MutableStateFlow<VersionInfo?>(null)
    val promotionInfoFlow = MutableSharedFlow<FlowResult<List<PromotionData>>>(1)
    val complianceFlow = MutableStateFlow(false)
    val funcMenuFlow = MutableStateFlow<Result<Any>>(Result.Empty())

    // The update check (CheckAppUpdateStateFlow) and the switch request (ComplianceVerifyStateFlow)
    // are out of the build: no update and no switch are answered here.
    fun requestVersionInfo(): VersionInfo? = null

    fun onVersionInfo(info: VersionInfo?) {
        selectedTemplateFlow.value = info
    }

    fun requestComplianceInfo(): Boolean = false

    fun onComplianceInfo(passed: Boolean) {
        complianceFlow.value = passed
    }

    // The product request of the payment service is not in the build: no promotion is answered.
    fun loadPromotionInfo() {
        viewModelScope.launch { promotionInfoFlow.emit(FlowResult.Success(emptyList())) }
    }

    fun updateProductList() = loadPromotionInfo()

    // The menu request (FunctionMenusFlow) is out of the build: the tab keeps its skeleton.
    fun loadFuncMenuAndTemplates() {
        funcMenuFlow.value = Result.Empty()
    }

    fun loadHomeTemplates() {
        eventFlow.tryEmit(Result.Empty<Any>())
    }

    val brabeToHistoryFlow = MutableStateFlow<List<BrabeToResult>>(emptyList())

    // The history request (TaskApiClient) is not in the build: the history stays empty.
    fun loadBrabeToHistory() {
    }
}
