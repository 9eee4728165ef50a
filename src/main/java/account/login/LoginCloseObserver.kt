package account.login

import androidx.lifecycle.Observer
import app.event.AppEvent

/**
 * ActivityDispatchObserver's OtherLoginSheet branch: listens for login events and closes the sheet once a
 * login is done. ActivityDispatchObserver still calls it (its kind 0 needs CutoutActivity).
 */
class LoginCloseObserver(private val sheet: OtherLoginSheet) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A value that is not a login event (AppEvent) throws; only the close event (DismissEvent,
        // posted when a login succeeds) dismisses, and it uses state-loss dismissal so this still
        // works after the state is saved.
        val event = value as AppEvent

        if (event is AppEvent.DismissEvent) {
            sheet.dismissAllowingStateLoss()
        }
    }
}
