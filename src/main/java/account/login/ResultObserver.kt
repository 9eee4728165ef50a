/*
 * Passes each dismiss event to handleLoginSuccess with the sheet's activity and a callback that
 * dismisses the sheet.
 */
package account.login

import androidx.lifecycle.Observer
import account.binding.handleLoginSuccess
import app.event.AppEvent

class ResultObserver(
    private val fragment: OtherLoginSheet
) : Observer<AppEvent.DismissEvent> {
    override fun onChanged(value: AppEvent.DismissEvent) {
        // onFinish closes the sheet.
        handleLoginSuccess(fragment.activity, value) { fragment.dismissAllowingStateLoss() }
    }
}
