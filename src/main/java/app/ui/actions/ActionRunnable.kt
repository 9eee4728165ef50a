/*
 * Runs one of three actions chosen by an integer code fixed at construction, casting its two
 * untyped parameters to what that code expects. Code 0 completes a successful payment on a
 * purchase activity, code 1 reports an event with a button text, and any other code moves a
 * provider into a holder and passes it to the handler the holder kept.
 */
package app.ui.actions

import analytics2.AnalyticsLogger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.BasePurchaseActivity
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import app.bitmap3.ToastHelper
import tracker.EventReporter
import v9.a_2
import v9.b_2
import app.vip.VipManager
import x8.z_2

class ActionRunnable : Runnable {
    /**
     * Picks the branch in run; a parameter of the wrong type makes that branch throw
     * ClassCastException.
     */
    private val operationType: Int
    private val firstParameter: Any?
    private val secondParameter: Any?

    constructor(type: Int, first: Any?, second: Any?) {
        operationType = type
        firstParameter = first
        secondParameter = second
    }

    /**
     * Stores buttonText as the first parameter and eventName as the second, which is why case 1
     * reads them back crosswise.
     */
    constructor(
        eventName: String,
        buttonText: String
    ) : this(1, buttonText, eventName)

    override fun run() {
        when (operationType) {
            0 -> {
                val instance = firstParameter as BasePurchaseActivity<*>
                val paymentId = secondParameter as String
                AnalyticsLogger.getInstance().logPaySuccess(
                    instance.sourcePage,
                    instance.defaultTitle
                )
                ToastHelper.showSimpleToast(
                    instance.applicationContext,
                    instance.getString(R.string.key_pay_success)
                )
                if (instance !is StudentBeanCouponActivity) {
                    instance.dismissLoadingDialog()
                }
                // VIP info is requested again before the activity's onPaySuccess callback receives
                // the payment id.
                VipManager.getInstance().requestVipInfo()
                instance.onPaySuccess(paymentId)
            }

            1 -> {
                val eventName = secondParameter as String
                val buttonText = firstParameter as String
                EventReporter.report(eventName, buttonText)
            }

            else -> {
                val holder = firstParameter as z_2<Any?>
                val provider = secondParameter as b_2<Any?>
                // A provider is accepted only while b still equals z_2.d; once b holds a provider,
                // a second call throws.
                if (holder.b !== z_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var handler: a_2.a_3<Any?>?
                synchronized(holder) {
                    handler = holder.a
                    holder.a = null
                    holder.b = provider
                }
                handler!!.a(provider)
            }
        }
    }
}
