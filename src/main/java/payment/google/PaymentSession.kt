/*
 * Holds four shared API clients and copies one session token into three of them; logConfig never
 * receives the token.
 */
package payment.google

import payment.api.HeaderApiClient
import payment.api.OrderClient
import payment.api.PaymentClient
import payment.api.TransactionClient

internal object PaymentSession {
    val logConfig = HeaderApiClient()
    val userConfig = TransactionClient()
    val appConfig = OrderClient()
    val payConfig = PaymentClient()

    fun setSessionToken(token: String) {
        userConfig.accessToken = token
        appConfig.accessToken = token
        payConfig.accessToken = token
    }
}
