/*
 * Fetches segmentation template categories over HTTP and emits them to a flow collector as a Pair
 * of category summaries and one flat template list. invoke builds locale, region and version
 * params, then takes the host, headers and param merging from the view model's repository. It runs
 * the GET request and parses the body with ResponseParser and a category response handler. Each
 * call sends exactly one emission, and only after parsing succeeds.
 */
package app.main.viewmodel

import appcontext.AppContextHolder
import app.cutout.api.TemplateCategoryListType
import app.cutout.api.TemplateCategoryResponseHandler
import app.http.request.GetRequestBuilder
import app.main.export.TemplateCategory
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser

class ComposeTemplateFlow(
    private val vm: TemplateListViewModel,
    private val categoryIds: String
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val repo = vm.repository
        // A "zh" language outside country "cn" becomes "tw": zh with "hk" sends "tw", and zh with
        // "cn" keeps "zh". Other languages pass through unchanged.
        var language = LocalEnvUtil.getLanguage()
        if (language == "zh") {
            if (LocalEnvUtil.getCountry() != "cn") {
                language = "tw"
            }
        }
        // Region rule: a mainland distribution always sends "cn". Otherwise the device country is
        // sent, with "cn" or null/empty falling back to "us", so "jp" sends "jp" and "cn" sends
        // "us".
        val params = hashMapOf(
            "language" to language,
            "product_id" to "479",
            "app_version" to DeviceUtil.getVersionName(AppContextHolder.instance.context).toString(),
            "region" to if (AppConfig.distribution().isMainland) "cn"
            else {
                LocalEnvUtil.getCountry().let { if (it == "cn" || it.isNullOrEmpty()) "us" else it }
            },
            "category_ids" to categoryIds
        )
        val url = "${repo.hostUrl}/app/drararix/mobile/segmentation-templates"
        val req = GetRequestBuilder().apply {
            this.url = url
            this.headers = repo.header
            this.params = repo.combineParams(params)
        }.build()
        val resp = req.execute()
        val type = TemplateCategoryListType().type
        val items = ResponseParser.parseEntity(resp, type, TemplateCategoryResponseHandler(repo))

        // Categories with their first template id, plus all templates in one list
        val cats = mutableListOf<TemplateCategory>()
        val tpls = mutableListOf<CutoutTemplate>()
        items.forEach {
            // A category with null or empty templates is still listed, with a null first template
            // id.
            cats += TemplateCategory(it.categoryId, it.categoryName, it.templates?.firstOrNull()?.templateId)
            // Templates are appended category by category, so the flat list keeps the server
            // order, and null lists add nothing.
            it.templates?.let(tpls::addAll)
        }
        collector.emit(cats to tpls)
    }
}
