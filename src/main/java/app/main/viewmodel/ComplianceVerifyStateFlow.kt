/*
 * Asks the host for the switch value of product 479 and emits one Boolean into the collector. The
 * request sends language, product and app version, merged with the client's common parameters and
 * sent with its headers. The reply is parsed into a SwitchResponse by a parser bound to the same
 * client.
 */
package app.main.viewmodel

import app.main.api.CommonHostParser
import app.host.CommonHostProvider
import app.main.bean.SwitchResponse
import app.http.HttpClient
import app.network.request.GetRequestBuilder
import app.network.response.ResponseHandler
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response

class ComplianceVerifyStateFlow {
    suspend fun run(collector: FlowCollector<Boolean>) {
        val client = CommonHostProvider()
        val localLanguage = LocalEnvUtil.getLanguage()
        // Chinese is sent as "zh" only when the country is "cn"; zh with any other country, e.g.
        // "hk", becomes "tw". Other languages pass through, and a null language throws at the !!
        // below.
        val language: String = if (localLanguage == "zh") {
            if (LocalEnvUtil.getCountry() != "cn") "tw" else localLanguage
        } else {
            localLanguage!!
        }
        val params: HashMap<String, String> =
            hashMapOf(
                "product_id" to "479",
                "language" to language,
                "app_version" to AppConfig.version().versionName
            )
        val hostUrl = client.hostUrl
        // 触发 HttpClient 初始化
        HttpClient.instance
        val builder = GetRequestBuilder()
        builder.url = hostUrl + "/app/drararix/client/switches/479"
        builder.headers = client.header
        builder.params = client.combineParams(params)
        val response: Response = builder.build().execute()
        val switchResponse: SwitchResponse? = ResponseHandler.parse(
            response, SwitchResponse::class.java,
            CommonHostParser(client)
        )
        // Only a switch value of exactly 1 gives true; a null parse result or any other value
        // gives false.
        val isSuccess = switchResponse?.switch == 1
        collector.emit(isSuccess)
    }
}
