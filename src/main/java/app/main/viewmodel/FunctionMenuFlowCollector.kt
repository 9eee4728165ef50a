package app.main.viewmodel

import app.cutout.api.FunctionListTypeToken
import app.cutout.api.FunctionResponseHandler
import app.http.request.GetRequestBuilder
import app.main.export.ProductStudioFunctionData
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser

class FunctionMenuFlowCollector(private val viewModel :MainViewModel2) {

    public suspend fun collect(collector :FlowCollector<Any?>) {
        val api = viewModel.api
        val productPair = Pair("product_id", "479")
        val systemLanguage = LocalEnvUtil.getLanguage()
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
        val build: GetRequestBuilder = GetRequestBuilder()
        build.setUrl(url)
        build.setHeaders(api.getHeader())
        build.setParams(api.combineParams(params))
        val response = build.build().execute()
        val type = FunctionListTypeToken().type
        val list: List<Any?> = ResponseParser.handleResponse(response, type, FunctionResponseHandler(api))
        val menus = ol.o_2.c(ProductStudioFunctionData(list, 1))
        collector.emit(menus)
    }
}
