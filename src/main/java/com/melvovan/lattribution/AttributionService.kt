/*
 * Wraps the Adjust SDK behind IAttributionService and registers it with ARouter under a fixed
 * path, so other modules can look it up. init must store the context before initialize configures
 * and starts the SDK. The tracking methods send fixed event tokens, and the advertising ID arrives
 * asynchronously into the map that getAttributionParams returns.
 */
package com.melvovan.lattribution

import android.content.Context
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.attribution.export.IAttributionService

@Route(path = "/attribution/AttributionService")
class AttributionService : IAttributionService {
    /**
     * Calling initialize before init throws UninitializedPropertyAccessException when this is
     * read.
     */
    private lateinit var context: Context
    val partnerParams: LinkedHashMap<String, String> = linkedMapOf()

    override fun init(context: Context) {
        this.context = context
    }

    /**
     * Returns the live map rather than a snapshot, so it stays empty until the getGoogleAdId
     * callback adds gps_adid.
     */
    override fun getAttributionParams(): LinkedHashMap<String, String> {
        return partnerParams
    }

    override fun initialize() {
        // change the log level
        val logLevel: LogLevel = LogLevel.WARN

        // create configuration object
        val adjustConfig = AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION, true)

        adjustConfig.setLogLevel(logLevel)

        adjustConfig.setOnEventTrackingSucceededListener { Log.d("Adjust", "event tracked: $it") }

        adjustConfig.setOnEventTrackingFailedListener { Log.d("Adjust", "event failed: $it") }

        // initialize the sdk
        Adjust.initSdk(adjustConfig)

        Adjust.getAdid { Log.d("AttributionService", "Adjust adid: $it") }

        Adjust.getGoogleAdId(context) {
            Log.d("AttributionService", "Adjust googleAdId: $it")
            // A null ID leaves the map unchanged.
            if (it != null) partnerParams["gps_adid"] = it
        }
    }

    override fun reportAttribution() {
        Adjust.trackEvent(AdjustEvent("la2d5t"))
    }

    /**
     * Sends the registration event with the given userId attached as the UserId partner parameter.
     */
    override fun setChannel(userId: String) {
        Log.d("Adjust", "trackRegisterEvent userId: $userId")
        val event = AdjustEvent("vw0bk7") // regiserEvent
        userId?.let {
            event.addPartnerParameter("UserId", userId)
        }
        Adjust.trackEvent(event)
    }
}
