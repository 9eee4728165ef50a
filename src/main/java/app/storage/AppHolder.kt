package app.storage

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.model2.UserInfo
import app.user.UserLiveData
import app.user.UserManager
import com.google.gson.Gson
import model.LoginResult

/** The account screens' view of the signed-in user, read from the app's UserManager. */
object AppHolder {
    val userManager get() = AccountUser

    object AccountUser {
        val userInfo: LoginResult? get() = UserManager.instance.userInfo?.let(::toLoginResult)
        val liveData: LiveData<LoginResult?> by lazy { UserLiveData().map { it?.let(::toLoginResult) } }

        private fun toLoginResult(info: UserInfo): LoginResult? =
            Gson().fromJson(Gson().toJson(info.user), LoginResult::class.java)?.apply { apiToken = info.apiToken }
    }
}
