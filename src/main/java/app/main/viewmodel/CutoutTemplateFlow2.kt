/*
 * Fetches the cutout template lists for product 479 through the view model's host client and emits
 * the parsed list, or null, once per run. The constructor's type goes out as the is_home
 * parameter. Here app_version comes from the device's version name rather than from AppConfig.
 */
package app.main.viewmodel

import app.datastore.ContextHolder
import app.main.api.CutoutTemplateDataParser
import app.main.api.CutoutTemplateListType
import app.main.data.CutoutTemplateData
import app.http.HttpClient
import app.network.request.GetRequestBuilder
import app.network.response.ResponseHandler
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response
import java.lang.reflect.Type

class CutoutTemplateFlow2(private val viewModel: NewCreativeViewModel, private val type: Int) {
    suspend fun run(collector: FlowCollector<List<CutoutTemplateData>?>) {
        val client = viewModel.requestClient
        val localLanguage = LocalEnvUtil.getLanguage()
        // zh outside "cn" is sent as "tw", e.g. zh with "sg" becomes "tw"; other languages are
        // sent unchanged and a null language throws.
        val language: String = if (localLanguage == "zh") {
            if (LocalEnvUtil.getCountry() != "cn") "tw" else localLanguage
        } else {
            localLanguage!!
        }
        val params: HashMap<String, String> = hashMapOf(
            "language" to language,
            "product_id" to "479",
            "app_version" to DeviceUtil.getVersionName(ContextHolder.instance().cxt).toString(),
            "is_home" to type.toString()
        )
        val hostUrl = client.hostUrl
        // 触发 HttpClient 初始化
        HttpClient.instance
        val builder = GetRequestBuilder()
        builder.url = hostUrl + "/app/drararix/segmentation/template-lists"
        builder.headers = client.header
        builder.params = client.combineParams(params)
        val response: Response = builder.build().execute()
        // The Type object keeps the List element type, so parse can build CutoutTemplateData items
        // instead of untyped values.
        val listType: Type = CutoutTemplateListType().type
        val result: List<CutoutTemplateData>? = ResponseHandler.parse(
            response, listType, CutoutTemplateDataParser(client)
        )
        // The nullable result is forwarded as it is, so a null list reaches the collector.
        collector.emit(result)
    }
}
