package event.track

import android.os.Bundle
import android.util.Log
import app.bootstrap.AnalyticsTrackerRegistrar
import com.melvovan.drararix.lib.base.BaseApplication
import a4.o_2
import a4.r_2
import java.math.BigDecimal
import java.util.Currency

class FacebookTracker(
    private val app: BaseApplication,
    private val isFacebookTrackOn: Boolean,
    register: AnalyticsTrackerRegistrar
) : TrackListener {

    private val appEventsLogger by lazy {
        o_2(app, null, null)
    }

    /**
     * When tracking is on, registration happens inside the callback given to com.facebook.d_2.l;
     * when off, it registers immediately.
     */
    init {
        if (isFacebookTrackOn) {
            com.facebook.d_2.l(app) {
                register(this)
            }
        } else {
            register(this)
        }
    }

    override fun trackEvent(params: Map<String, Any?>?, event: Int) {
        // Registered even when off, so events are dropped here rather than by not listening.
        if (!isFacebookTrackOn) return
        // Codes outside 1 to 5 are ignored without logging.
        when (event) {
            1 -> appEventsLogger.a("af_first_install")
            2 -> appEventsLogger.a("sign_up")
            3 -> {
                // The as? Double cast turns a missing amount, or one stored as Int or Float, into
                // 0.0.
                val payment = (params?.get("purchaseAmount") as? Double) ?: 0.0
                val currencyCode = (params?.get("currency") as? String) ?: "USD"
                // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
                // 4217.
                val currency = Currency.getInstance(currencyCode)
                Log.e("Facebook", "Track purchase amount = $payment, currency = $currencyCode")
                val logger = appEventsLogger
                // BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
                // 0.1000000000000000055511151231257827...
                val amount = BigDecimal(payment)
                val bundle = Bundle().apply {
                    // One-element JSON array, e.g. [{"purchaseAmount": 9.99, "currency": "USD"}].
                    putString(
                        "fb_content",
                        "[{\"purchaseAmount\": $payment, \"currency\": \"${currency.currencyCode}\"}]"
                    )
                }
                val loggerImpl = logger.a
                // Purchase logging guarded by the SDK's crash shield
                if (!z4.a_2.b(loggerImpl)) {
                    try {
                        if (!z4.a_2.b(r_2::class.java)) {
                            try {
                                loggerImpl.h(amount, currency, bundle, false, null)
                            } catch (e: Throwable) {
                                z4.a_2.a(e, r_2::class.java)
                            }
                        }
                    } catch (e: Throwable) {
                        z4.a_2.a(e, loggerImpl)
                    }
                }
            }

            4 -> appEventsLogger.a("af_d1_retention")
            5 -> appEventsLogger.a("af_w1_retention")
        }
    }
}
