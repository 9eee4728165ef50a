/*
 * Builds one GET request for the template categories, sending language, product id, app version
 * and region with the repository's headers. It emits the parsed list, which may be null, to the
 * given collector. MainViewModel.homeRows runs it on Dispatchers.IO and turns anything it throws
 * into Result.Error.
 */
package app.main.viewmodel

import appcontext.AppContextHolder
import app.cutout.api.ApiListTypeTokenE
import app.cutout.api.ApiResponseHandlerB
import app.http.request.GetRequestBuilder
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser

class CutoutTemplateFlowCollector(private val viewModel :MainViewModel) {

    public suspend fun collect(collector :FlowCollector<Any?>) {
        val api = viewModel.repository
        val systemLanguage = LocalEnvUtil.getLanguage()
        // A null language is not equal to "" and so reaches the else branch, where !! throws
        // NullPointerException.
        val language: String = if (systemLanguage == "") {
            if (LocalEnvUtil.getCountry() != "") "" else systemLanguage
        } else {
            systemLanguage!!
        }
        val appVersion = DeviceUtil.getVersionName(AppContextHolder.instance.context).toString()
        // Only non-mainland distributions send a country; mainland builds, and a null or empty
        // country, both send an empty region.
        val region = if (!AppConfig.distribution().isMainland()) {
            val country = LocalEnvUtil.getCountry()
            if (country.isNullOrEmpty()) "" else country
        } else {
            ""
        }
        val params = hashMapOf(
            Pair("language", language),
            Pair("product_id", "479"),
            Pair("app_version", appVersion),
            Pair("region", region)
        )
        val url = api.getHostUrl() + "/app/drararix/mobile/ec-templates"
        val request: GetRequestBuilder = GetRequestBuilder()
        request.url = url
        request.headers = api.getHeader()
        request.params = api.combineParams(params)
        val response = request.build().execute()
        val type = ApiListTypeTokenE().type
        val list: List<Any?>? = ResponseParser.parseType(response, type, ApiResponseHandlerB(api))
        collector.emit(list)
    }
}
