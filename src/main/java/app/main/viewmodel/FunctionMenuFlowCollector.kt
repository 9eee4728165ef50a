/*
 * Fetches the tool menu list using the same language and region rules as the template request, but
 * takes the app version from AppConfig rather than from the device. It emits that list wrapped in
 * a one-element list. MainViewModel.loadFuncMenuAndTemplates runs it on Dispatchers.IO and stores
 * the outcome in funcMenuFlow.
 */
package app.main.viewmodel

import app.cutout.api.ApiListTypeTokenG
import app.cutout.api.ApiResponseHandlerB
import app.http.request.GetRequestBuilder
import app.main.export.ProductStudioFunctionData
import app.main.export.ToolsMenuData
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser

class FunctionMenuFlowCollector(private val viewModel :MainViewModel) {

    public suspend fun collect(collector :FlowCollector<Any?>) {
        val api = viewModel.repository
        val productPair = Pair("product_id", "479")
        val systemLanguage = LocalEnvUtil.getLanguage()
        // As in the template request, a null language throws at the !!, and that failure surfaces
        // as Result.Error in funcMenuFlow.
        val language: String = if (systemLanguage == "") {
            if (LocalEnvUtil.getCountry() != "") "" else systemLanguage
        } else {
            systemLanguage!!
        }
        val languagePair = Pair("language", language)
        val versionPair = Pair("app_version", AppConfig.version().getVersionName())
        val region = if (!AppConfig.distribution().isMainland()) {
            val country = LocalEnvUtil.getCountry()
            if (country.isNullOrEmpty()) "" else country
        } else {
            ""
        }
        val params = hashMapOf(
            productPair,
            languagePair,
            versionPair,
            Pair("region", region)
        )
        val url = api.getHostUrl() + "/app/drararix/mobile/ec-functions"
        val request: GetRequestBuilder = GetRequestBuilder()
        request.url = url
        request.headers = api.getHeader()
        request.params = api.combineParams(params)
        val response = request.build().execute()
        val type = ApiListTypeTokenG().type
        val list: List<ToolsMenuData>? = ResponseParser.parseType(response, type, ApiResponseHandlerB(api))
        // The wrapper is built even when parsing returns null, so the emitted list always holds
        // one element and the caller's !! never fails on it.
        val menus = listOf(ProductStudioFunctionData(1, list))
        collector.emit(menus)
    }
}
