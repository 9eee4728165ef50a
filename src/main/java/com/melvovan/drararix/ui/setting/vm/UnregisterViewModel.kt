/*
 * Sends the account-deletion request and holds the unregisterResult flag that
 * UnregisterResultCallback sets for error code -205.
 */
package com.melvovan.drararix.ui.setting.vm

import androidx.lifecycle.MutableLiveData
import com.pelnemex.baselib.base.vm.BaseViewModel
import com.pelnemex.baselib.common.manager.UserManager
import com.pelnemex.baselib.network.apiService
import unnamed.ApiResponse

class UnregisterViewModel : BaseViewModel() {

    val unregisterResult = MutableLiveData<Boolean>()

    /**
     * The request uses the current user's name together with the given password, and it must be
     * called from a coroutine.
     */
    suspend fun requestAccountDeletion(password: String): ApiResponse<Any> {
        return apiService.deleteAccount(UserManager.getInstance().userName, password, "YOUR_PRODUCT_ID")
    }
}
