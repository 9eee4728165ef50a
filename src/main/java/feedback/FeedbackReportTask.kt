/*
 * Posts a feedback report to the support server and parses the reply as a Boolean. The headers and
 * the merged parameters come from one HostUrlProvider, and the same instance is handed to the
 * response handler.
 */
package feedback

import app.network.api.HostUrlProvider
import app.network.api.FeedbackResponseHandler
import app.http.request.RequestBuilder
import app.support.SupportApi
import com.pelnemex.common.business.api.AppConfig
import network.ResponseParser
import okhttp3.Response

class FeedbackReportTask(
    private val remark: String,
    private val content: String
) {
    suspend operator fun invoke(): Boolean {
        val hostUrlProvider = HostUrlProvider()

        val proId = AppConfig.meta().proId

        // linkedMapOf keeps insertion order, so combineParams receives content, remark, then
        // pro_id.
        val requestParams = linkedMapOf(
            "content" to content,
            "remark" to remark,
            "pro_id" to proId
        )

        val request = RequestBuilder()
        request.url = SupportApi.supportBaseUrl + "/v2/client/reports"
        request.tag = null
        request.headers = hostUrlProvider.getHeader()
        request.params = hostUrlProvider.combineParams(requestParams)
        val response: Response = request.build().execute()

        val result: Boolean =
            ResponseParser.parse(response, Boolean::class.javaObjectType, FeedbackResponseHandler(hostUrlProvider))

        return result
    }
}
