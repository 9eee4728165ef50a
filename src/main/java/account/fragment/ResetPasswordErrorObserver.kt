package account.fragment

import androidx.lifecycle.Observer
import app.account.login.ErrorDialogHelper
import com.zhy.http.okhttp.model.State

/** Shows a failed reset request of a [ResetPasswordFragment]. */
internal class ResetPasswordErrorObserver(private val fragment: ResetPasswordFragment) : Observer<State?> {
    override fun onChanged(value: State?) {
        // Only error states show a dialog; every other state is ignored.
        if (value is State.Error) {
            val context = fragment.context
            // A detached fragment has no context, so the error is dropped.
            if (context != null) {
                ErrorDialogHelper.showError(context, value)
            }
        }
    }
}
