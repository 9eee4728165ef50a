package app.account

import android.app.Activity
import androidx.lifecycle.Observer
import app.providers.ActivityNavigator

/**
 * An account change closes the login screen that observes it (type 7: OverseaLoginActivity).
 */
class AccountObserver(private val activity: Activity, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        ActivityNavigator.finishWithAnim(activity)
    }
}
