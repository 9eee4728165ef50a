/*
 * Supplies the template list for either the swap or the portrait endpoint and emits it once to the
 * collector. A non-empty list already cached on the view model is reused. Otherwise a request with
 * product, language and app version parameters is built, executed, parsed and sorted, and a
 * missing list throws instead of emitting.
 */
package app.raldera

import app.batch.AiStyleData
import app.batch.TemplateListResponse
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import drararix.api.TemplateListCallback
import kotlinx.coroutines.flow.FlowCollector
import pk.ResponseParser
import qk.ParamRequestBuilder

suspend fun fetchTemplates(
    collector: FlowCollector<List<AiStyleData>>,
    viewModel: AiRaldeRaViewModel,
    templateType: Int //14：交换脸，其他：人像生成
) {
    var templates: List<AiStyleData>? = null
    val templateList = viewModel.portraitTemplates
    if (templateList.isNullOrEmpty()) {
        val api = viewModel.portraitTemplatesLazy.value
        val kind = if (templateType == 14) 0 else 1
        val path = if (kind == 0) "/app/drararix/swap/template-lists" else "/app/drararix/portrait/template-lists"
        val lang = LocalEnvUtil.getLanguage()
        //中文区分简体与繁体
        val language: String = if (lang == "zh") {
            // For example "zh" with country "cn" gives "zh", "zh" with any other country gives
            // "tw", and "en" stays "en".
            if (LocalEnvUtil.getCountry() == "cn") "zh" else "tw"
        } else {
            lang
        }
        val params = linkedMapOf(
            "product_id" to AppConfig.meta().proId,
            "language" to language,
            "app_version" to AppConfig.version().versionName
        )
        val url = api.getHostUrl() + path
        val builder = ParamRequestBuilder()
        builder.url = url
        builder.headers = api.getHeader()
        builder.params = api.combineParams(params)
        val httpResponse = builder.build().execute()
        val response = ResponseParser.parse(httpResponse, TemplateListResponse::class.java, TemplateListCallback(api))
        // Comparing item2 to item1 sorts by descending sort, so sorts 1, 7, 3 come out 7, 3, 1. A
        // response without items leaves templates null.
        templates = response?.items?.sortedWith { item1, item2 ->
            compareValues(item2.sort, item1.sort)
        }
    } else {
        templates = viewModel.portraitTemplates
    }
    if (templates == null) {
        // Reached only on the fetch path, so the size in the message is null or 0.
        throw Exception("Get ${if (templateType == 14) "swap face" else "ai portrait"} template error: ${viewModel.portraitTemplates?.size}")
    } else {
        collector.emit(templates)
    }
}
