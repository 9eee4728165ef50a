package account.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.account.login.ErrorDialogHelper
import appcontext.AppContextHolder
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.zhy.http.okhttp.model.State

/** Mirrors a request state of a safety verify page in the loading dialog of its screen. */
class VerifyStateObserver(private val fragment: Fragment) : Observer<State?> {
    override fun onChanged(value: State?) {
        // Only an AccountSafetyVerifyActivity host gets the dialog. Any other or missing host
        // gives null, and the dialog calls are skipped.
        val activity = fragment.activity as? AccountSafetyVerifyActivity
        // A null state falls to the else branch and only hides the dialog.
        when (value) {
            is State.Loading -> {
                activity?.showLoadingDialog("", false)
            }
            is State.Error -> {
                activity?.hideLoadingDialog()
                // The error is shown even when activity is null.
                ErrorDialogHelper.showError(
                    AppContextHolder.getContext(),
                    value
                )
            }
            else -> {
                activity?.hideLoadingDialog()
            }
        }
    }
}
