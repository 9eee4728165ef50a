/*
 * Posts to the users endpoint for the given user id, with the password as a form field when
 * present, and emits the parsed Boolean as Resource.Success. Headers and the final parameter map
 * come from BearerTokenApi. A null parse result throws instead of emitting.
 */
package app.login.usecase

import account.param.DeleteAccountParam
import app.user.api.BearerTokenApi
import app.user.api.BearerTokenResponseHandler
import app.http.request.PostRequestBuilder
import app.resource.Resource
import kotlinx.coroutines.flow.FlowCollector
import network.ResponseParser
import okhttp3.FormBody

suspend fun FlowCollector<Resource<Boolean>>.deleteAccountExecute(deleteAccountParam: DeleteAccountParam) {
    val baseApi = BearerTokenApi()
    val params = LinkedHashMap<String, String>()
    deleteAccountParam.password?.let { params["password"] = it }
    // A null userId leaves the path ending in /v2/users/.
    val url = baseApi.getHostUrl() + "/v2/users/" + (deleteAccountParam.userId ?: "")

    val build = PostRequestBuilder().apply {
        this.url = url
        headers = baseApi.getHeader()
        val hashMap = baseApi.combineParams(params)
        body = FormBody.Builder().apply {
            hashMap.forEach { (key, value) ->
                add(key, value)
            }
        }.build()
    }.build()

    emit(
        Resource.Success(
            ResponseParser.parse(
                build.execute(), Boolean::class.javaObjectType, BearerTokenResponseHandler(baseApi)
            )!!
        )
    )
}
