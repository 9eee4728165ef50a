package account.captcha

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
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
        loginResult.observeForever(RegisterResultObserver(this))
        registerState.observeForever(RegisterErrorLogger(this))
    }
}
