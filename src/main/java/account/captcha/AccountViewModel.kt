package account.captcha

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.login.LoginEvents
import com.pelnemex.common.logger.Logger
import com.zhy.http.okhttp.model.State
import model.LoginResult

/**
 * The register screen's model ("AccountRegisterViewModel" in its logs): the new account's result and
 * the request state, with the method and e-mail the screen registered with.
 */
class AccountViewModel(val app: Application) : AndroidViewModel(app) {
    var registerMethod: String = ""
    var email: String? = null
    val loginResult: MutableLiveData<LoginResult?> = MutableLiveData()
    val registerState: MutableLiveData<State?> = MutableLiveData()

    init {
        // androidx.lifecycle.t_2's branch for this model (its other branches need the cutout sheets):
        // the registered account goes through the login task, as a login's result does.
        loginResult.observeForever { result ->
            if (result != null) LoginEvents.submitLoginTask(app, result, "AccountRegisterViewModel", registerMethod)
        }
        // androidx.lifecycle.u_2's branch 1: only errors are logged, and other states are ignored.
        registerState.observeForever { state ->
            if (state is State.Error) {
                Logger.d("AccountRegisterViewModel", "register error account=$email, error=$state")
            }
        }
    }
}
