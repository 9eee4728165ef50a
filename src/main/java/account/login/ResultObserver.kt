package account.login

import androidx.lifecycle.Observer
import account.binding.handleLoginSuccessWithDefaults
import app.cutout.support.ResetActionProvider
import k1.LoginEvent

class ResultObserver(
    private val fragment: OtherLoginSheet
) : Observer<LoginEvent.CloseEvent> {
    /**
     * Runs on every close event, passing the sheet's current activity along.
     */
    override fun onChanged(value: LoginEvent.CloseEvent) {
        handleLoginSuccessWithDefaults(fragment.activity, value, ResetActionProvider(fragment, 3))
    }
}
