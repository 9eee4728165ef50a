package account.captcha

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.taltalix.ColorPickerHandler
import app.base.BaseViewModel
import app.cutout.taltalix.ActionHandler
import app.login.LoginResult
import app.util.PhoneValidator
import com.pelnemex.common.Thread.ThreadManager
import com.zhy.http.okhttp.model.State

class LoginViewModel(app: Application) : BaseViewModel(app) {
    val userInfoLiveData: MutableLiveData<LoginResult> = MutableLiveData()
    val bindResultLiveData: MutableLiveData<LoginResult> = MutableLiveData()
    val loginStateLiveData: MutableLiveData<State> = MutableLiveData()
    val bindStateLiveData: MutableLiveData<State> = MutableLiveData()

    val isFeatureEnabled = PhoneValidator.isEnabled()

    var currentAction: String = ""
    var bindOneKey = false

    init {
        userInfoLiveData.observeForever(Observer<LoginResult>(ColorPickerHandler(this, 2)::invoke))
        loginStateLiveData.observeForever(Observer<State>(ActionHandler(this, 2)::invoke))
        bindResultLiveData.observeForever(Observer<LoginResult>(LoginEventHandler(0)::invoke))
    }

    fun bindPhoneOneKey(userId: String, token: String, params: Map<String, String>, bindOneKey: Boolean) {
        currentAction = "bindPhoneOneKey"
        this.bindOneKey = bindOneKey
        ThreadManager.getShortPool().execute(BindPhoneOneKeyTask(this, token, userId, params))
    }
}
