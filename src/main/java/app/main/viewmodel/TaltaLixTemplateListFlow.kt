/*
 * Requests the background template page for the constructor's type and emits its info list into
 * the collector. Unlike the fixed "479" in the other requests, product_id comes from the app
 * metadata here. When the page or its list is null, the method returns without emitting, so one
 * run may send nothing to the collector.
 */
package app.main.viewmodel

import app.main.api.AiBackgroundInfoParser
import app.main.data.TaltaLixInfo
import app.main.data.TaltaLixInfoPage
import app.http.HttpClient
import app.network.request.GetRequestBuilder
import app.network.response.ResponseHandler
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response

class TaltaLixTemplateListFlow(private val viewModel: NewCreativeViewModel, private val type: Int) {
    suspend fun run(collector: FlowCollector<List<TaltaLixInfo>>) {
        val client = viewModel.requestClient
        // A LinkedHashMap keeps the parameters in insertion order when they are handed to
        // combineParams.
        val params = LinkedHashMap<String, String>()
        params["product_id"] = AppConfig.meta().proId
        val localLanguage = LocalEnvUtil.getLanguage()
        val language: String = if (localLanguage == "zh") {
            if (LocalEnvUtil.getCountry() != "cn") "tw" else localLanguage
        } else {
            localLanguage!!
        }
        params["language"] = language
        params["app_version"] = AppConfig.version().versionName
        // The constructor's type is sent as its decimal string, e.g. 3 becomes "3".
        params["type"] = this.type.toString()
        val hostUrl = client.hostUrl
        // 触发 HttpClient 初始化
        HttpClient.instance
        val builder = GetRequestBuilder()
        builder.url = hostUrl + "/app/drararix/background/template-lists"
        builder.headers = client.header
        builder.params = client.combineParams(params)
        val response: Response = builder.build().execute()
        val result: TaltaLixInfoPage? = ResponseHandler.parse(
            response, TaltaLixInfoPage::class.java,
            AiBackgroundInfoParser(client)
        )
        if (result == null) {
            return
        }
        val list = result.getTaltaLixInfoList()
        if (list == null) {
            return
        }
        // An empty list is still emitted; only a null page or a null list stops the emission.
        collector.emit(list)
    }
}
