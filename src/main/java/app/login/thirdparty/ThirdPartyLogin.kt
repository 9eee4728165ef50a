/*
 * Base for platform logins. Subclasses supply the login type, platform name and request
 * parameters. loginAuth hands a LoginAuthTask to this login's thread pool. Results come back
 * through the two LiveData fields, which each instance observes from construction on.
 */
package app.login.thirdparty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.pelnemex.common.Thread.ThreadManager
import com.zhy.http.okhttp.model.State
import user.model.BaseUserInfo

abstract class ThirdPartyLogin {
    open val threadPool = ThreadManager.getSinglePool("thirdPartLogin")
    val authResult = MutableLiveData<BaseUserInfo?>()
    val loginState = MutableLiveData<State?>()

    abstract fun getLoginType(): String
    abstract fun getPlatformName(): String
    abstract fun getRequestParams(): LinkedHashMap<String, String>

    /**
     * Maps the platform name to the name the server uses, for example "dingding" to "dingtalk" and
     * "quicklogin" to "flash". Unknown names pass through unchanged.
     */
    fun getServerPlatform(): String {
        return when (getPlatformName()) {
            "google" -> "google"
            "facebook" -> "facebook"
            "wechat" -> "wechat"
            "dingding" -> "dingtalk"
            "twitter" -> "twitter"
            "qq" -> "qq"
            "quicklogin" -> "flash"
            else -> getPlatformName()
        }
    }

    /** Sends the platform's credentials to the passport on this login's thread. */
    fun loginAuth() {
        threadPool.execute(LoginAuthTask(this))
    }

    /**
     * The property initializers above run first, so both LiveData exist when observed here.
     * observeForever must run on the main thread, so instances need to be created there.
     */
    init {
        authResult.observeForever(Observer(AuthResultObserver(this)))
        loginState.observeForever(Observer(LoginStateObserver(this)))
    }

}
