package account.fragment

import androidx.lifecycle.Observer
import account.event.AppEvent
import app.action.ActionDispatcher
import app.action.PaintFactoryAction

class ResultObserver(private val fragment: OtherLoginDialog) : Observer<AppEvent.DismissEvent> {
    override fun onChanged(t: AppEvent.DismissEvent?) {
        // Forwards each dismiss event to ActionDispatcher with the host activity. A null event
        // fails the non-null assertion.
        ActionDispatcher.dispatch(
            fragment.activity, t!!, PaintFactoryAction(
                fragment,2
            ), 8
        )
    }
}
