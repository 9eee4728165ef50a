package account

import android.app.Activity
import androidx.lifecycle.Observer
import app.providers.ActivityNavigator

/**
 * An account event (sign-out, deletion) closes the account screen that observes it.
 */
class AccountEventObserver(private val activity: Activity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        ActivityNavigator.finishWithAnim(activity)
    }
}
