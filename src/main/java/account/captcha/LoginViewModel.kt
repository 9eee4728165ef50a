package account.captcha

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.EventTracker
import app.datastore.LoginStore
import app.event.AppEvent
import app.event.EventBusHolder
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
        userInfoLiveData.observeForever { result ->
            LoginStore.loginStore.save(result!!)
            EventBusHolder.post(AppEvent.AccountBound(result))
            val bindType = when (currentAction) { "bindPhone" -> "1"; "bindEmail" -> "2"; else -> "0" }
            EventTracker.sendParams(mapOf("account_bind_success" to "1", "module" to "account", "bindType" to bindType))
        }
        loginStateLiveData.observeForever { state ->
            if (state is State.Error) {
                val reason = if (state.status == 11020) (if (isFeatureEnabled) "p3" else "p4") else if (isFeatureEnabled) "p1" else "p2"
                val page = if (bindOneKey) "bindPage" else "securityPage"
                EventTracker.sendParams(mapOf("account_bind_fail" to "1", "module" to "account", "reason" to reason,
                    "code" to state.status.toString(), "message" to state.errorMessage.orEmpty(), "page" to page))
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
