/*
 * Pairs the paying activity with its application context, captured once at construction.
 */
package app.payment.logic

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

class PaymentContext(activity: FragmentActivity) {
    val activity: Activity = activity
    val appContext: Context = activity.applicationContext
}
