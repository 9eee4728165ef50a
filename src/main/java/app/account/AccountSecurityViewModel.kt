/*
 * Holds a loading flag and a nullable request state, and from construction attaches a permanent
 * observer to each, so every posted value reaches its handler.
 */
package app.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.studio.MultiActionHandler
import com.zhy.http.okhttp.model.State

class AccountSecurityViewModel(application: Application) : BaseViewModel(application) {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val state: MutableLiveData<State?> = MutableLiveData()
    var ticket: String? = null

    init {
        isLoading.observeForever(BrabeToFragment())
        state.observeForever(MultiActionHandler(this, 1))
    }
}
