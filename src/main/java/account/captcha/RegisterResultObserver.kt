package account.captcha

import androidx.lifecycle.Observer
import app.login.LoginEvents
import model.LoginResult

/** Runs the login task for the account an [AccountViewModel] registered. */
class RegisterResultObserver(private val viewModel: AccountViewModel) : Observer<LoginResult?> {
    override fun onChanged(value: LoginResult?) {
        val result = value as LoginResult
        LoginEvents.submitLoginTask(viewModel.app, result, "AccountRegisterViewModel", viewModel.registerMethod)
    }
}
