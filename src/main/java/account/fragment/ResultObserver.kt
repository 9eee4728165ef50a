package account.fragment

import androidx.lifecycle.Observer
import app.event.AppEvent
import account.binding.handleLoginSuccess

class ResultObserver(private val fragment: OtherLoginDialog) : Observer<AppEvent.DismissEvent?> {
    override fun onChanged(event: AppEvent.DismissEvent?) {
        // Forwards each dismiss event to handleLoginSuccess with the host activity. A null event
        // fails the non-null assertion.
        handleLoginSuccess(
            fragment.activity, event!!, onFinish = { OtherLoginDismissAction(
                fragment
            ).invoke() }
        )
    }
}
