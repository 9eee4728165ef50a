/*
 * Holds the home screen's flows and the coroutines that fill them. Each load method launches in
 * viewModelScope, fetches through repository or a collector class on Dispatchers.IO, and writes
 * the outcome into a state or shared flow. Exceptions become Result.Error or a log entry. The
 * request functions instead collect a one-shot flow with single(), so the body they run must emit
 * exactly one value.
 */
package app.main.viewmodel

import androidx.lifecycle.viewModelScope
import app.coroutine.flow.FlowResult
import app.ai.model.BrabeToResult
import app.cutout.api.CommonApi
import app.main.export.HomeTemplateData
import app.model2.PromotionData
import app.result.Result
import com.melvovan.drararix.module.main.data.VersionInfo
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import promotion.fetch.PromotionUseCase
import template.HomeTemplate
import template.TemplateSubItem
import viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

    val repository = CommonApi()
    /**
     * The constructor argument is replay, so late subscribers receive up to the six latest events.
     */
    val eventFlow = MutableSharedFlow<Any?>(6)

    /**
     * Eagerly starts collecting eventFlow at once in viewModelScope and replays only the latest
     * event to new collectors.
     */
    val templateListState = eventFlow.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    // The version offered for update (UpdateDialog), set by onVersionInfo.
    val versionInfoFlow = MutableStateFlow<VersionInfo?>(null)
    val promotionInfoFlow = MutableSharedFlow<FlowResult<List<PromotionData>>>(1)
    val complianceFlow = MutableStateFlow(false)
    val funcMenuFlow = MutableStateFlow<Result<Any>>(Result.Empty())

    /**
     * single() throws NoSuchElementException if the body emits nothing, and
     * IllegalArgumentException if it emits twice.
     */
    suspend fun requestVersionInfo(): VersionInfo? = flow<VersionInfo?> { CheckAppUpdateStateFlow()(this) }.single()

    fun onVersionInfo(info: VersionInfo?) {
        versionInfoFlow.value = info
    }

    suspend fun requestComplianceInfo(): Boolean = flow<Boolean> { ComplianceVerifyFetch()(this) }.single()

    fun onComplianceInfo(passed: Boolean) {
        complianceFlow.value = passed
    }

    fun loadPromotionInfo() {
        // Each value the use case's flow produces is re-emitted into promotionInfoFlow, whose
        // replay of one keeps the latest value for new collectors.
        PromotionUseCase(Dispatchers.IO)(Unit).onEach { promotionInfoFlow.emit(it) }.launchIn(viewModelScope)
    }

    fun updateProductList() = loadPromotionInfo()

    // The menus only: the template rows' request (CutoutTemplateFlow2) is out of the build.
    fun loadFuncMenuAndTemplates() {
        viewModelScope.launch {
            funcMenuFlow.value = try {
                // The !! holds because FunctionMenuFlowCollector always emits a non-null
                // one-element list.
                Result.Success(flow<Any?> { FunctionMenuFlowCollector(this@MainViewModel).collect(this) }.flowOn(Dispatchers.IO).single()!!)
            } catch (e: Exception) {
                Result.Error(e)
            }
        }
    }

    // The server's categories (HomeTemplateData) become the rows the home tab shows.
    fun loadHomeTemplates() {
        viewModelScope.launch {
            eventFlow.emit(homeRows())
        }
    }

    private suspend fun homeRows(): Result<Any> =
        try {
            val list = flow<Any?> { CutoutTemplateFlowCollector(this@MainViewModel).collect(this) }.flowOn(Dispatchers.IO).single()
            // A null list becomes empty, and elements that are not HomeTemplateData are dropped.
            // For example, two categories, one with null templates, give two rows, the second with
            // no sub-items.
            val rows = (list as List<*>?).orEmpty().filterIsInstance<HomeTemplateData>().map { c ->
                HomeTemplate(c.categoryId, c.categoryName, c.categoryType, c.functionId, c.categoryIds, 0, c.templates.orEmpty().map {
                    TemplateSubItem(it.templateCategoryId, it.templateId, it.yceTemplateId, it.templateName, it.templateUrl, it.vipTag, it.toCutoutTemplate())
                })
            }
            Result.Success(rows)
        } catch (e: Exception) {
            Result.Error(e)
        }

    val brabeToHistoryFlow = MutableStateFlow<List<BrabeToResult>>(emptyList())

    // The AI designer's messages that the gateway keeps for this user; a failed request leaves the list as it was.
    fun loadBrabeToHistory() {
        // Runs on Dispatchers.IO directly, since httpGetListData is called inline rather than
        // through flowOn.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val params = mutableMapOf("product_id" to AppConfig.meta().proId)
                brabeToHistoryFlow.value = repository.httpGetListData<BrabeToResult>("/app/imgstudio/image-messages", params)
            } catch (e: Exception) {
                Logger.e(e, "Load AI designer messages error")
            }
        }
    }
}
