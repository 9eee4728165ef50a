/*
 * Builds a single-shot flow that fetches the promotion ad list. It suspends for 500 ms, builds
 * query parameters from locale, login and VIP state, sends a blocking GET to the support base URL,
 * and emits one Success with the parsed list. Exceptions from the request or from parsing are not
 * caught inside this flow.
 */
package promotion.fetch

import app.network.api.HostUrlProvider
import app.network.api.PromotionResponseHandler
import app.network.api.ResponseListTypeToken
import app.support.SupportApi
import app.user.UserManager
import app.vip.VipManager
import com.pelnemex.common.LocalEnvUtil
import app.http.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ResponseParser
import okhttp3.Response
import app.coroutine.flow.FlowResult as Resource
import app.model2.PromotionData as PromotionEntity
import usecase.FlowUseCase

class PromotionUseCase(coroutineDispatcher: CoroutineDispatcher) : FlowUseCase<Unit, List<PromotionEntity>>(coroutineDispatcher) {
    override fun createFlow(parameters: Unit): Flow<Resource<List<PromotionEntity>>> = flow {
        delay(500)
        val language: String = LocalEnvUtil.getLanguage()
        val country: String? = LocalEnvUtil.getCountry()
        // Only language "zh" together with country "tw" maps to "tw"; zh/cn stays "zh", and en/tw
        // stays "en".
        val lang: String = if (language == "zh" && country == "tw") {
            "tw"
        } else language
        val destApp = 479

        val hostUrlProvider = HostUrlProvider()
        // linkedMapOf keeps insertion order. A null user id is sent as an empty string, and
        // user_type is "2" for users who are not logged in.
        val params: Map<String, String> = linkedMapOf(
            "language" to lang,
            "type" to "1",
            "validate_time" to "0",
            "user_id" to (UserManager.getInstance().userId ?: ""),
            "user_type" to if (UserManager.getInstance().isLoggedIn()) "1" else "2",
            "is_single_day_region" to if (VipManager.getInstance().isVip) "1" else "0",

            )
        val url: String = SupportApi.getSupportBaseUrl() + "/v2/client/all-promote-ads/$destApp"
        // The one HostUrlProvider supplies the headers, merges the params and is passed to
        // PromotionResponseHandler. execute() blocks the thread that collects the flow until the
        // response arrives.
        val response: Response = HttpClient.get().apply {
            this.url = url
            this.headers = hostUrlProvider.getHeader()
            this.params = hostUrlProvider.combineParams(params)
        }.build().execute()
        emit(
            Resource.Success(
                ResponseParser.parse(
                    call = response,
                    targetType = ResponseListTypeToken().type,
                    responseHandler = PromotionResponseHandler(hostUrlProvider)
                )
            )
        )
    }
}
