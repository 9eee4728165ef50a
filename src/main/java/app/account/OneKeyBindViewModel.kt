/*
 * Owns the live data for binding or rebinding a phone or email to an account and for reporting
 * failures. Bind tasks fill userLiveData and bindState, while rebind tasks fill bindLiveData and
 * loginState, whose user value EventBusDispatcher saves and broadcasts. Every bindState error is
 * logged with a reason code and a page label.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.account.log.LoginLogger
import phone.PhoneFormatChecker
import com.pelnemex.common.Thread.ThreadManager
import com.zhy.http.okhttp.model.State
import user.model.BaseUserInfo

class OneKeyBindViewModel : BaseViewModel() {
    val userLiveData: MutableLiveData<BaseUserInfo?> = MutableLiveData()
    val bindLiveData: MutableLiveData<BaseUserInfo?> = MutableLiveData()
    val bindState: MutableLiveData<State?> = MutableLiveData()
    val loginState: MutableLiveData<State?> = MutableLiveData()
    val oneKeyEnabled: Boolean = PhoneFormatChecker.isOneKeyEnabled()
    var bindMode: Boolean = false
    var bindAction: String? = ""

    init {
        // The lambda reads bindAction each time it is called, so the callback sees the value set
        // by the latest bind call.
        userLiveData.observeForever(BindResultCallback { bindAction })
        this.bindState.observeForever { state ->
            if (state is State.Error) {
                // Reason codes: status 11020 gives p3 with one-key on and p4 with it off; other
                // errors give p1 with one-key on and p2 with it off.
                var reason: String? = "p1"
                if (state.status == 11020) {
                    reason = if (oneKeyEnabled) "p3" else "p4"
                } else if (!oneKeyEnabled) {
                    reason = "p2"
                }
                LoginLogger.reportBindFailure(
                    reason,
                    state.status.toString(),
                    state.errorMessage,
                    if (bindMode) "bindPage" else "securityPage"
                )
            }
        }
        bindLiveData.observeForever(EventBusDispatcher())
    }

    fun bindPhoneOneKey(userId: String, token: String, params: Map<String, String>, bindMode: Boolean) {
        // Both fields are set before the task is queued, so the callback and failure logging see
        // this call's action and page.
        bindAction = "bindPhoneOneKey"
        this.bindMode = bindMode
        ThreadManager.getShortPool().execute(BindPhoneOneKeyTask(this, token, userId, params))
    }
}
