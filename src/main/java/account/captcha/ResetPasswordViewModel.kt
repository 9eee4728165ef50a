package account.captcha

import androidx.lifecycle.MutableLiveData
import com.zhy.http.okhttp.model.State
import model.LoginResult
import viewmodel.BaseViewModel

/** The new-password request of the reset screen: its answer (the user) and its state. */
class ResetPasswordViewModel : BaseViewModel() {
    val successLiveData: MutableLiveData<LoginResult?> = MutableLiveData()
    val loginStateLiveData: MutableLiveData<State?> = MutableLiveData()
    var action: String = ""
}
