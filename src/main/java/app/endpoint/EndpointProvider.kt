package app.endpoint

import com.pelnemex.common.business.api.AppConfig

/** Host of the payment API: the app's gateway for its distribution. */
object EndpointProvider {
    fun endpoint(): String = AppConfig.getCommonHost()
}
