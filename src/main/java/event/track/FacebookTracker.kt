/*
 * Sends tracked events to the Facebook app events logger. Tracking is on only when the caller
 * enables it and the manifest holds a Facebook application id. When it is on, the tracker starts
 * the SDK and registers itself after initialisation finishes. When it is off, the tracker
 * registers right away and ignores every event. Event codes 1, 2, 4 and 5 log named events, and 3
 * logs a purchase.
 */
package event.track

import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import app.bootstrap.AnalyticsTrackerRegistrar
import com.melvovan.drararix.lib.base.BaseApplication
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

class FacebookTracker(
    private val app: BaseApplication,
    isTrackOn: Boolean,
    register: AnalyticsTrackerRegistrar
) : TrackListener {
    // Without a Facebook app id in the manifest the SDK cannot start, so tracking stays off.
    private val isFacebookTrackOn = isTrackOn &&
        app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData?.getString(FacebookSdk.APPLICATION_ID_PROPERTY) != null

    /**
     * Lazy, so no logger is created until an event needs one.
     */
    private val appEventsLogger by lazy {
        AppEventsLogger.newLogger(app, null, null)
    }

    init {
        if (isFacebookTrackOn) {
            FacebookSdk.sdkInitialize(app) {
                register(this)
            }
        } else {
            register(this)
        }
    }

    override fun trackEvent(params: Map<String, Any?>?, event: Int) {
        if (!isFacebookTrackOn) return
        when (event) {
            1 -> appEventsLogger.logEvent("af_first_install")
            2 -> appEventsLogger.logEvent("sign_up")
            3 -> {
                // The amount must be a Double. An Int or a missing value becomes 0.0, and a
                // missing currency becomes USD.
                val payment = (params?.get("purchaseAmount") as? Double) ?: 0.0
                val currencyCode = (params?.get("currency") as? String) ?: "USD"
                // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
                // 4217.
                val currency = Currency.getInstance(currencyCode)
                Log.e("Facebook", "Track purchase amount = $payment, currency = $currencyCode")
                val logger = appEventsLogger
                // BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
                // 0.1000000000000000055… rather than 0.1.
                val amount = BigDecimal(payment)
                val bundle = Bundle().apply {
                    putString(
                        "fb_content",
                        "[{\"purchaseAmount\": $payment, \"currency\": \"${currency.currencyCode}\"}]"
                    )
                }
                logger.logPurchase(amount, currency, bundle)
            }

            4 -> appEventsLogger.logEvent("af_d1_retention")
            5 -> appEventsLogger.logEvent("af_w1_retention")
        }
    }
}
