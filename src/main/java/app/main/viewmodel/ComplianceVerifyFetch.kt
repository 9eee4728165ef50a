/*
 * Requests the product's switch settings with a GET call, parses the response into
 * ComplianceVerifyData and emits exactly one Boolean to the given collector. The emitted value is
 * true only when appSubmissionSwitch equals 1. Nothing here catches exceptions, so failures from
 * building, executing or parsing the request go to the caller.
 */
package app.main.viewmodel

import app.cutout.api.CommonApi
import app.cutout.api.ApiResponseHandlerB
import app.http.request.GetRequestBuilder
import app.main.data.ComplianceVerifyData
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser

/**
 * 合规性验证开关状态获取
 */
internal class ComplianceVerifyFetch {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val api = CommonApi()
        val params = hashMapOf(
            "product_id" to "479",
            "language" to LocalEnvUtil.getLanguage().let { language ->
                if (language == "zh") {
                    // Chinese maps to zh only for country code cn; any other Chinese locale sends
                    // tw, so zh with country hk gives tw.
                    if (LocalEnvUtil.getCountry() == "cn") "zh" else "tw"
                } else {
                    language!!
                }
            },
            "app_version" to AppConfig.version().getVersionName()
        )

        // 发起 GET 请求
        val request = GetRequestBuilder().apply {
            url = api.getHostUrl() + "/app/drararix/client/switches/479"
            headers = api.getHeader()
            this.params = api.combineParams(params)
        }
        val response = request.build().execute()

        // 解析响应
        val data: ComplianceVerifyData? = ResponseParser.parseResponse(
            response,
            ComplianceVerifyData::class.java,
            ApiResponseHandlerB(api)
        )

        // A null parse result or any switch value other than 1 gives false, so a Boolean is always
        // emitted.
        val needNewAuth = data?.let { it.appSubmissionSwitch == 1 } ?: false
        collector.emit(needNewAuth)
    }
}
