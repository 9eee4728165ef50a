/*
 * Holds the result and request state for an email registration flow, attaches a
 * ResetVerifyStateObserver to the state for the view model's whole life, and checks email and
 * captcha input before a request.
 */
package app.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.studio.ResetVerifyStateObserver
import com.pelnemex.common.StringUtil
import com.zhy.http.okhttp.model.State
import user.model.BaseUserInfo

class EmailRegisterViewModel : BaseViewModel() {
    val resultLiveData: MutableLiveData<BaseUserInfo?> = MutableLiveData()
    val stateLiveData: MutableLiveData<State?> = MutableLiveData()
    var type: String? = ""

    init {
        stateLiveData.observeForever(ResetVerifyStateObserver(this, 1))
    }

    companion object {
        /**
         * Checks run in order and the first failure wins: -1 for an empty email, -2 for a
         * non-email, -3 for an empty captcha, -4 when isValidCaptcha rejects it or it isn't 4
         * characters, else 1; for example, a good email with "12345" gives -4.
         */
        @JvmStatic
        fun validate(email: String, captcha: String): Int {
            return if (email.isEmpty()) {
                -1
            } else if (!StringUtil.isEmail(email)) {
                -2
            } else if (captcha.isEmpty()) {
                -3
            } else if (!StringUtil.isValidCaptcha(captcha) || captcha.length != 4) {
                -4
            } else {
                1
            }
        }
    }
}
