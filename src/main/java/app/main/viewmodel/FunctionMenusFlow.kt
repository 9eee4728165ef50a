/*
 * Loads the function menu list for product 479 and emits it wrapped in a single FunctionMenuGroup.
 * Besides language and app version, the request sends a region derived from the build's
 * distribution and the device country. The parameters are merged with the view model client's
 * common ones before the GET runs. The body is parsed by a FunctionMenuParser.
 */
package app.main.viewmodel

import app.main.api.FunctionMenuListType
import app.main.api.FunctionMenuParser
import app.main.data.FunctionMenu
import app.main.data.FunctionMenuGroup
import app.http.HttpClient
import app.network.request.GetRequestBuilder
import app.network.response.ResponseHandler
import app.util.MultiImageHelper
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response
import java.lang.reflect.Type

class FunctionMenusFlow(private val viewModel: MainViewModel) {
    suspend fun run(collector: FlowCollector<List<FunctionMenuGroup>>) {
        val client = viewModel.requestClient
        val localLanguage = LocalEnvUtil.getLanguage()
        // zh outside "cn" is sent as "tw"; a null language throws at the !! below.
        val language: String = if (localLanguage == "zh") {
            if (LocalEnvUtil.getCountry() != "cn") "tw" else localLanguage
        } else {
            localLanguage!!
        }
        // Mainland builds always send "cn". Other builds send the device country, except that
        // "cn", null or empty becomes "us": "jp" stays "jp", while "cn" turns into "us".
        var region = "cn"
        if (!AppConfig.distribution().isMainland) {
            val country = LocalEnvUtil.getCountry()
            region = if ("cn" == country || country.isNullOrEmpty()) "us" else country
        }
        val params: HashMap<String, String> =
            hashMapOf(
                "product_id" to "479",
                "language" to language,
                "app_version" to AppConfig.version().versionName,
                "region" to region,
            )
        val hostUrl = client.hostUrl
        // 触发 HttpClient 初始化
        HttpClient.instance
        val builder = GetRequestBuilder()
        builder.url = hostUrl + "/app/drararix/mobile/ec-functions"
        builder.headers = client.header
        builder.params = client.combineParams(params)
        val response: Response = builder.build().execute()
        val type: Type = FunctionMenuListType().type
        val result: List<FunctionMenu>? = ResponseHandler.parse(
            response, type, FunctionMenuParser(client)
        )
        // The one-element group list is emitted even when parsing returns null, so collectors may
        // receive a group holding a null list; the 1 is passed through unchanged.
        collector.emit(
            MultiImageHelper.singletonListOf(
                FunctionMenuGroup(
                    result, 1
                )
            )
        )
    }
}
