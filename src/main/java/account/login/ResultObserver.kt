package account.login

import androidx.lifecycle.Observer
import account.binding.handleLoginSuccess
import app.event.AppEvent

class ResultObserver(
    private val fragment: OtherLoginSheet
) : Observer<AppEvent.DismissEvent> {
    /**
     * Runs on every close event, passing the sheet's current activity along.
     */
    override fun onChanged(value: AppEvent.DismissEvent) {
        // onFinish: ResetActionProvider(fragment, 3), a callback class absent from the tree; it closes
        // the sheet, as the other version's PaintFactoryAction (kind 2) does for OtherLoginDialog.
        handleLoginSuccess(fragment.activity, value) { fragment.dismissAllowingStateLoss() }
    }
}
