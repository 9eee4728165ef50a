/*
 * Supplies the template list for two template kinds, preferring the list cached on the view model
 * and otherwise fetching it from the server. Type 14 selects the swap endpoint and any other type
 * the portrait endpoint. Fetched items come back sorted by category sort id, highest first.
 */
package raldera

import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import app.ai.model.TaltaLixScenesData
import app.ai.model.TaltaLixScenesItem
import app.http.HttpClient
import network.ResponseParser
import kotlinx.coroutines.flow.FlowCollector
import app.http.request.GetRequestBuilder
import okhttp3.Response

class FetchTemplatesCoroutine(
    private val state: AiRaldeRaViewModel,
    private val type: Int
) {

    suspend fun collectTemplates(collector: FlowCollector<List<TaltaLixScenesItem>>) {
        // An empty cache counts as missing and triggers a fetch; the fetched list is not stored
        // here, because TemplateGroupCollector in TemplateFlow writes hairTemplates when it
        // receives the list.
        val interimResult = state.hairTemplates.takeIf { !it.isNullOrEmpty() }
            ?: fetchTemplatesFromNetwork()
        // Reached only when the fetch gives null data or null items; the message reports the cache
        // size, which may be null.
        val result = interimResult
            ?: throw Exception("Get ${if (type == 14) "swap face" else "ai portrait"} template error: ${state.hairTemplates?.size}")
        collector.emit(result)
    }

    private suspend fun fetchTemplatesFromNetwork(): List<TaltaLixScenesItem>? {
        val snapshot = state.apiConfig
        var uriConfig = type != 14

        val path = if (uriConfig) "/app/drararix/portrait/template-lists" else "/app/drararix/swap/template-lists"
        val params = mapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to LocalEnvUtil.getLanguage().let {
                // Chinese is split by country: zh with country cn sends zh, zh with any other
                // country sends tw, and other languages pass through unchanged.
                if (it == "zh") {
                    if (LocalEnvUtil.getCountry() == "cn") "zh" else "tw"
                } else it
            },
            "app_version" to AppConfig.version().versionName
        )

        val url = snapshot.getHostUrl() + path
        val createClient = HttpClient

        val response: Response = GetRequestBuilder().apply {
            this.url = url
            headers = snapshot.getHeader()
            this.params = snapshot.combineParams(params)
        }
            .build()
            .execute()
        val data = ResponseParser.parseResponse(response, TaltaLixScenesData::class.java) { r, body ->
            snapshot.handleResponse(r, body)
        } as TaltaLixScenesData?
        return data?.items?.sortedWith(TemplateOrderComparator())
    }

    /**
     * Reversed compareValues gives descending order, so sort ids 1, 3, 2 become 3, 2, 1; nulls
     * sort last, and sortedWith is stable, so ties keep the server order.
     */
    private class TemplateOrderComparator : Comparator<TaltaLixScenesItem> {
        override fun compare(
            item: TaltaLixScenesItem,
            other: TaltaLixScenesItem
        ): Int =
            compareValues(other.categorySortId, item.categorySortId)
    }
}
