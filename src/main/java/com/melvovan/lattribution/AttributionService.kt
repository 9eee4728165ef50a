package com.melvovan.lattribution

import android.content.Context
import android.support.v4.media.b_2
import android.support.v4.media.c_2
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.attribution.export.IAttributionService
import listeners.ImageClickListener
import listeners.ScaleDragDetector

@Route(path = "/attribution/AttributionService")
class AttributionService : IAttributionService {
    private lateinit var context: Context
    val partnerParams: LinkedHashMap<String, String> = linkedMapOf()

    /**
     * Must run before initialize(), which reads the lateinit context and otherwise throws
     * UninitializedPropertyAccessException.
     */
    override fun init(context: Context) {
        this.context = context
    }

    /**
     * Returns the same map instance, not a copy, so callers see later changes and can change it
     * too.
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

        adjustConfig.setOnEventTrackingSucceededListener(b_2())

        adjustConfig.setOnEventTrackingFailedListener(c_2())

        // initialize the sdk
        Adjust.initSdk(adjustConfig)

        // These lookups run after initSdk and receive this service as their callback target.
        Adjust.getAdid(ScaleDragDetector(this))

        Adjust.getGoogleAdId(context, ImageClickListener(this))
    }

    override fun reportAttribution() {
        Adjust.trackEvent(AdjustEvent("la2d5t"))
    }

    override fun setChannel(userId: String?) {
        Log.d("Adjust", "trackRegisterEvent userId: $userId")
        val event = AdjustEvent("vw0bk7") // regiserEvent
        // The user id is attached only when present, but the event is tracked either way.
        userId?.let {
            event.addPartnerParameter("UserId", userId)
        }
        Adjust.trackEvent(event)
    }
}
