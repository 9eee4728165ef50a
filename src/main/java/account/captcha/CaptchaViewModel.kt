/*
 * Captcha screen state: an email plus LiveData for success and request state, each observed by a
 * handler from construction on.
 */
package account.captcha

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import viewmodel.BaseViewModel
import com.zhy.http.okhttp.model.State

class CaptchaViewModel(app: Application) : BaseViewModel() {
    var email: String? = null
    val successLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loginStateLiveData: MutableLiveData<State> = MutableLiveData()

    /**
     * observeForever ties the observers to no lifecycle, so they run on every change until
     * removed.
     */
    init {
        successLiveData.observeForever(Observer<Boolean>(CaptchaSuccessHandler()::invoke))
        loginStateLiveData.observeForever(Observer<State>(CaptchaStateHandler(this)::invoke))
    }

    fun reset() {
        email = null
    }
}
