package account.captcha

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.BindResultCallback
import app.account.log.LoginLogger
import model.LoginResult
import viewmodel.BaseViewModel
import app.util.PhoneValidator
import com.pelnemex.common.Thread.ThreadManager
import com.zhy.http.okhttp.model.State

class LoginViewModel : BaseViewModel() {
    val userInfoLiveData: MutableLiveData<LoginResult?> = MutableLiveData()
    val bindResultLiveData: MutableLiveData<LoginResult> = MutableLiveData()
    val loginStateLiveData: MutableLiveData<State?> = MutableLiveData()
    val bindStateLiveData: MutableLiveData<State> = MutableLiveData()

    val isFeatureEnabled = PhoneValidator.isEnabled()

    var currentAction: String = ""
    var bindOneKey = false

    init {
        // This model's branches of ActionHandler and ColorPickerHandler (whose other branches need screens the tree lacks)
        userInfoLiveData.observeForever(BindResultCallback { currentAction })
        loginStateLiveData.observeForever { state ->
            if (state is State.Error) {
                val reason = if (state.status == 11020) (if (isFeatureEnabled) "p3" else "p4") else if (isFeatureEnabled) "p1" else "p2"
                val page = if (bindOneKey) "bindPage" else "securityPage"
                LoginLogger.reportBindFailure(reason, state.status.toString(), state.errorMessage, page)
            }
        }
        bindResultLiveData.observeForever(Observer<LoginResult>(LoginEventHandler(0)::invoke))
    }

    fun bindPhoneOneKey(userId: String, token: String, params: Map<String, String>, bindOneKey: Boolean) {
        currentAction = "bindPhoneOneKey"
        this.bindOneKey = bindOneKey
        ThreadManager.getShortPool().execute(BindPhoneOneKeyTask(this, token, userId, params))
    }
}
