/*
 * Checks whether an e-mail is registered, then opens the e-mail login screen. checkAccountExist
 * runs in viewModelScope: it sets loadingState true and calls the validation endpoint on the IO
 * dispatcher inside runCatching, so a thrown error becomes a failed result. It clears loadingState
 * before acting on that result, so a failure still ends the loading state. A failure shows a
 * system-error toast instead of opening any screen.
 */
package login

import account.EmailCheckResponse
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.api.BaseApi
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R
import com.pelnemex.common.safeStartActivity
import com.pelnemex.common.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InputEmailViewModel : ViewModel() {
    val loadingState = MutableStateFlow(false)

    /** State 2 (registered) opens the e-mail screen to sign in, any other to register. */
    fun checkAccountExist(email: String) {
        viewModelScope.launch {
            loadingState.value = true
            val result = withContext(Dispatchers.IO) {
                runCatching { BaseApi().httpGetData<EmailCheckResponse>("/base/passport/v1/api/validation", mutableMapOf("email" to email)) }
            }
            loadingState.value = false
            val context = AppContextHolder.instance.getContext()
            result.onSuccess {
                val intent = Intent().setClassName(context, "com.melvovan.drararix.module.login.ui.EmailLoginActivity")
                safeStartActivity(context, intent.putExtra("key_email", email).putExtra("key_is_login", it.state == 2))
            }.onFailure { ToastUtil.show(context, context.getString(R.string.key_system_error)) }
        }
    }
}
