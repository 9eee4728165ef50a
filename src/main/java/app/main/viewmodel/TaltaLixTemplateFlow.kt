/*
 * Fetches the home background template list through the view model's client and emits the parsed
 * list, or null, into the collector once per run. Unlike the other requests here, app_version is
 * filled from the device's version code, not the version name. Language and product id follow the
 * same scheme as the other requests. The parameters pass through the client's combineParams before
 * the GET runs.
 */
package app.main.viewmodel

import app.datastore.ContextHolder
import app.main.api.AiBackgroundTemplateListType
import app.main.api.AiBackgroundTemplateParser
import app.main.data.TaltaLixTemplate
import app.http.HttpClient
import app.network.request.GetRequestBuilder
import app.network.response.ResponseHandler
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response
import java.lang.reflect.Type

class TaltaLixTemplateFlow(private val viewModel: NewCreativeViewModel) {
    suspend fun run(collector: FlowCollector<List<TaltaLixTemplate>?>) {
        val client = viewModel.requestClient
        val localLanguage = LocalEnvUtil.getLanguage()
        // zh with any country other than "cn" is sent as "tw"; a null language throws at the !!
        // below.
        val language: String = if (localLanguage == "zh") {
            if (LocalEnvUtil.getCountry() != "cn") "tw" else localLanguage
        } else {
            localLanguage!!
        }
        val params: HashMap<String, String> =
            hashMapOf(
                "language" to language,
                "product_id" to "479",
                "app_version" to DeviceUtil.getVersionCode(ContextHolder.instance().cxt)
                    .toString(),
            )
        val hostUrl = client.hostUrl
        // 触发 HttpClient 初始化
        HttpClient.instance
        val builder = GetRequestBuilder()
        builder.url = hostUrl + "/app/drararix/background/template-home"
        builder.headers = client.header
        builder.params = client.combineParams(params)
        val response: Response = builder.build().execute()
        // The list Type keeps the element type, so the parser builds TaltaLixTemplate items
        // rather than raw maps.
        val type: Type = AiBackgroundTemplateListType().type
        // The parser is built around the same client that supplied the host and headers.
        val result: List<TaltaLixTemplate>? = ResponseHandler.parse(
            response, type, AiBackgroundTemplateParser(client)
        )
        // A null result from parse is still emitted rather than skipped.
        collector.emit(result)
    }
}
