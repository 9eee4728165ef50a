/*
 * Dispatches a LiveData change by type: type 0 navigates from the target as a
 * DeleteAccountActivity, and any other type hands the event to an OtherLoginDismissObserver built
 * on the target.
 */
package ui.account

import androidx.lifecycle.Observer
import account.fragment.OtherLoginDismissObserver
import app.providers.ActivityNavigator
import com.melvovan.drararix.module.login.ui.DeleteAccountActivity
import events.AppLiveEvent

class ChangeObserver(private val target: Any, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(event: Any?) {
        when (type) {
            0 -> {
                // Type 0 requires the target to be a DeleteAccountActivity; any other object makes
                // this cast throw ClassCastException.
                val activity = target as DeleteAccountActivity
                val liveEvent = event as AppLiveEvent
                DeleteAccountActivity.logTag
                ActivityNavigator.navigate(activity)
            }

            else -> OtherLoginDismissObserver(target).onChanged(event)
        }
    }
}
