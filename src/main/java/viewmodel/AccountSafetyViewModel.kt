/*
 * Each public call runs one HTTP request against the user's oauth-bindings path on the IO
 * dispatcher in viewModelScope, then posts the parsed result to its LiveData. Bind and unbind also
 * drive a State LiveData: loading is set on the caller's thread before the request, then null on
 * success or an Error on failure. Reading the status has no state LiveData, so its failures reach
 * no observer.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.api.UserInfoApi
import com.pelnemex.common.logger.Logger
import com.zhy.http.okhttp.model.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.BindingInfo
import model.OauthBinding
import network.WXNetworkException

/** The account's bindings on the passport: read them, bind a third-party account, unbind one. A null state ends a request. */
class AccountSafetyViewModel : ViewModel() {
    val bindingInfoLiveData = MutableLiveData<BindingInfo>()
    val bindSuccessLiveData = MutableLiveData<OauthBinding>()
    val bindErrorLiveData = MutableLiveData<State?>()
    val removeBindLiveData = MutableLiveData<Int>()
    val unbindLiveData = MutableLiveData<State?>()

    /**
     * A new UserInfoApi for each request, carrying the caller's token.
     */
    private fun api(token: String) = UserInfoApi().apply { this.token = token }

    fun getBindStatus(userId: String, token: String) = request(null) {
        bindingInfoLiveData.postValue(api(token).httpGetData<BindingInfo>("/v2/users/$userId/oauth-bindings", null))
    }

    fun bindThird(userId: String, token: String, provider: String, params: MutableMap<String, String>) = request(bindErrorLiveData) {
        // Copies params so the caller's map is left unchanged. provider is added at the end, or
        // replaces an existing provider entry in its place.
        val form = LinkedHashMap(params).apply { put("provider", provider) }
        bindSuccessLiveData.postValue(api(token).httpPostData<OauthBinding>("/v2/users/$userId/oauth-bindings", form, null, null))
    }

    fun unbindThird(userId: String, token: String, bindId: Int) = request(unbindLiveData) {
        // The response body is discarded. removeBindLiveData gets bindId only after the delete
        // returns without throwing.
        api(token).httpDeleteData<Any?>("/v2/users/$userId/oauth-bindings/$bindId", null, true)
        removeBindLiveData.postValue(bindId)
    }

    private fun request(state: MutableLiveData<State?>?, block: () -> Unit) {
        // Uses value, not postValue, so this must run on the main thread; loading therefore lands
        // before any background post.
        state?.value = State.loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                block()
                state?.postValue(null)
            } catch (e: WXNetworkException) {
                state?.postValue(State.Error(e.errorCode, e.errorMsg, e.status))
            } catch (e: Exception) {
                Logger.w("AccountSafetyViewModel", e.toString())
                state?.postValue(State.Error(-1, e.message, 0))
            }
        }
    }
}
