/*
 * ParamsApiClient subclass whose header map is just the inherited one.
 */
package payment.api

class HeaderApiClient : ParamsApiClient() {
    override fun getHeader(): MutableMap<String, String> =
        super.getHeader()
}
