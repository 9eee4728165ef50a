/*
 * Holds the payment activity and caches its application context.
 */
package app.payment.logic

import android.content.Context
import androidx.fragment.app.FragmentActivity

internal class PayContext(val activity: FragmentActivity) {
    val appContext: Context = activity.applicationContext
}
