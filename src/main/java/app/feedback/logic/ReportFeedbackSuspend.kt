/*
 * Sends a feedback report as a signed request and returns the parsed Boolean result. One
 * RequestSigner supplies both the headers and the signed parameters, and the same instance is
 * given to SignedResponseParser to read the response.
 */
package app.feedback.logic

import apisign.RequestSigner
import apisign.SignedResponseParser
import app.util.ApiConfig
import com.pelnemex.common.business.api.AppConfig
import httpbuilder.RequestBuilder
import httpresult.ApiResult
import okhttp3.Response

suspend fun reportFeedback(remark: String, content: String): Boolean {
    val requestSigner = RequestSigner()

    val url = "${ApiConfig.apiBaseUrl}/v2/client/reports"

    val codeResponse = RequestBuilder<Response>().apply {
        this.url = url
        tag = null
        headers = requestSigner.header
        // The content, the remark and the project id from AppConfig are merged through the signer
        // before sending.
        params = requestSigner.combineParams(
                mutableMapOf(
                    "content" to content,
                    "remark" to remark,
                    "pro_id" to AppConfig.meta().proId
                )
        )
    }.build().execute()

    // The parsed value is cast to Boolean, so a value of any other type throws ClassCastException.
    return ApiResult.parseResponse(
            codeResponse,
            Boolean::class.javaObjectType,
            SignedResponseParser(requestSigner)
    ) as Boolean
}
