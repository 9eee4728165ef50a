package app.storage

import app.datastore.LoginStore

/** The account screens' signed-in user: the account layer's login store. */
object AppHolder {
    val userManager get() = AccountUser

    object AccountUser {
        val userInfo get() = LoginStore.loginStore.value

        val liveData get() = LoginStore.loginStore.liveData
    }
}
