/*
 * Holds the login and bind LiveData that the task classes fill, and starts the one-key phone bind
 * on a short thread pool. Observers attached at construction handle user info, login state and
 * bind results.
 */
package account.captcha

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.BindResultCallback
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

    /**
     * Read once, when the view model is built.
     */
    val isFeatureEnabled = PhoneValidator.isEnabled()

    var currentAction: String = ""
    var bindOneKey = false

    init {
        // The lambda reads currentAction each time it is invoked, so it sees the action set by the
        // latest call.
        userInfoLiveData.observeForever(BindResultCallback { currentAction })
        loginStateLiveData.observeForever(BindFailureReporter(this))
        // Kind 0 makes each bind result get saved and announced as a user info event.
        bindResultLiveData.observeForever(Observer<LoginResult>(LoginEventHandler(0)::invoke))
    }

    fun bindPhoneOneKey(userId: String, token: String, params: Map<String, String>, bindOneKey: Boolean) {
        currentAction = "bindPhoneOneKey"
        this.bindOneKey = bindOneKey
        ThreadManager.getShortPool().execute(BindPhoneOneKeyTask(this, token, userId, params))
    }
}
