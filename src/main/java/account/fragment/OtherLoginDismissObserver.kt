/*
 * Dismisses the target dialog, allowing state loss, only for a DismissEvent; a value that is not
 * an AppEvent fails the cast.
 */
package account.fragment

import androidx.lifecycle.Observer
import app.event.AppEvent

/** Closes OtherLoginDialog on the account events it watches. */
class OtherLoginDismissObserver(private val target: Any) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        val dialog = target as OtherLoginDialog
        val liveEvent = event as AppEvent
        if (liveEvent is AppEvent.DismissEvent) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
