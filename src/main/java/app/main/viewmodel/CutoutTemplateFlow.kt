/*
 * Fetches the cutout template list from the host and emits it to a flow collector. Parameters come
 * from device locale, app version and region. The host provider then supplies the base URL and
 * headers and merges in its own parameters. The request is executed and the response parsed into a
 * list.
 */
package app.main.viewmodel

import api.ApiResult
import appcontext.AppContextHolder
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import request.RequestBuilder
import app.host.HostResponseParser
import app.host.TemplateListTypeToken

class CutoutTemplateFlow(
    val viewModel: MainViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<List<*>?>) {
        val hostProvider = viewModel.hostProvider
        var language = LocalEnvUtil.getLanguage()
        if (language == "") {
            if (LocalEnvUtil.getCountry() != "") {
                language = ""
            }
        } else {
            language!!
        }
        val appVersion = DeviceUtil.getVersionName(AppContextHolder.get().getContext()).toString()
        var region = ""
        // Region is sent only for non-mainland distributions; a null or empty country, like every
        // mainland build, sends an empty string.
        if (!AppConfig.distribution().isMainland()) {
            val country = LocalEnvUtil.getCountry()
            region = if ("" == country || country.isNullOrEmpty()) "" else country
        }
        val params = hashMapOf(
            "language" to language,
            "product_id" to "479",
            "app_version" to appVersion,
            "region" to region,
        )
        val url = hostProvider.getHostUrl() + "/app/drararix/mobile/ec-templates"
        val requestBuilder = RequestBuilder()
        requestBuilder.url = url
        requestBuilder.headers = hostProvider.getHeader()
        // The host provider's combineParams merges its own entries with these four, so the final
        // query holds more than the map built above.
        requestBuilder.params = hostProvider.combineParams(params)
        val response = requestBuilder.build().execute()
        val type = TemplateListTypeToken().type
        // A null parse result is emitted as null; a non-null result that is not a List fails the
        // cast with ClassCastException.
        val templates = ApiResult.parse(response, type, HostResponseParser(hostProvider)) as List<*>?
        collector.emit(templates)
    }
}
