/*
 * PersistedData for the user's login info, with one shared instance backed by the "loginData" file
 * and key.
 */
package app.datastore

import user.model.BaseUserInfo

class LoginStore(fileName: String) : PersistedData<BaseUserInfo>(fileName) {

    companion object {
        @JvmField
        val loginStore = LoginStore("loginData")
    }
}
