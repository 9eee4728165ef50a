/*
 * Loads the start-screen templates from three sources, merges them into one list and publishes the
 * outcome as a Result. Each channel is a MutableSharedFlow exposed through shareIn with replay 1
 * and lazy start, so a collector that arrives late still gets the latest Result. loadTemplates
 * builds a start-list request flow and combines it with two flows built from helper objects. It
 * runs the merge on IO, turns any failure into Result.Error, and launches collection in
 * viewModelScope.
 */
package app.main.viewmodel

import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import app.cutout.api.CommonApi
import app.cutout.api.StartTemplateListType
import app.cutout.api.StartTemplateResponseHandler
import app.http.request.GetRequestBuilder
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import network.ResponseParser
import viewmodel.BaseViewModel

class NewCreativeViewModel : BaseViewModel() {

    /**
     * Supplies the host, headers and param merging for the start-list request, and is passed to
     * its response handler.
     */
    val api = CommonApi()

    val templatesChannel = MutableSharedFlow<app.result2.Result<Any>>()

    /**
     * The upstream subscription starts at the first collector and then lasts for viewModelScope,
     * replaying the last Result to each new collector.
     */
    val templatesFlow = templatesChannel.shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        1
    )

    val categoriesChannel = MutableSharedFlow<app.result2.Result<Any>>()

    val categoriesFlow = categoriesChannel.shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        1
    )

    /**
     * Carries a Pair with a list as its second element, and is written by the cutout-template
     * Launcher handlers.
     */
    val cutoutTemplatesChannel = MutableSharedFlow<app.result2.Result<Pair<Any, List<Any>>>>()
    val cutoutTemplatesFlow = cutoutTemplatesChannel.shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        1
    )


    /**
     * Each call launches a new, independent collection in viewModelScope.
     */
    fun loadTemplates() {

        // Start template list
        val templatesFlow = flow {
            // Same language rule as the category request: "zh" outside "cn" becomes "tw".
            var language = LocalEnvUtil.getLanguage()
            if (language == "zh") {
                if (LocalEnvUtil.getCountry() != "cn") {
                    language = "tw"
                }
            }
            val params = hashMapOf(
                "language" to language,
                "product_id" to "479",
                "app_version" to DeviceUtil.getVersionCode(AppContextHolder.instance.context).toString()
            )
            val url = "${api.hostUrl}/app/drararix/segmentation/start-lists"
            val request = GetRequestBuilder().apply {
                this.url = url
                this.headers = api.header
                this.params = api.combineParams(params)
            }.build()
            val response = request.execute()
            val type = StartTemplateListType().type
            val templates = ResponseParser.parseEntity(
                response, type, StartTemplateResponseHandler((api))
            )
            // Emits the parsed list once, after which this flow completes.
            emit(templates)
        }

        // The flow builder runs the given object as its block with this view model.
        val taltaLixTemplateFlow = flow(TaltaLixTemplateFlow(this))

        val cutoutTemplateFlow = flow(CutoutTemplateFlow(this, 1))

        // Xiaomi builds leave out the AI background templates
        val combinedFlow =
            combine(templatesFlow, taltaLixTemplateFlow, cutoutTemplateFlow) { startTemplates, aiTemplates, cutoutTemplates ->
                if (AppConfig.meta().buildInAppType.equals("chn-xiaomi", ignoreCase = true)) {
                    startTemplates + cutoutTemplates
                } else {
                    startTemplates + aiTemplates + cutoutTemplates
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                    // Any upstream exception ends the flow here and is published as Result.Error,
                    // so no Success follows it.
                    it.printStackTrace()
                    templatesChannel.emit(app.result2.Result.Error(it))
                }
        combinedFlow.onEach {
            // Each merged list is published as Result.Success.
            templatesChannel.emit(app.result2.Result.Success(it))
        }.launchIn(viewModelScope)

    }

}
