/*
 * Holds the current UserInfo as observable content and keeps it in step with UserManager. On
 * construction it registers a listener that pushes each changed user into this holder. The
 * companion supplies a shared instance that is created lazily.
 */
package app.user

import android.os.Looper
import android.util.Log
import app.holder.ContentHolder
import app.model2.UserInfo
import com.pelnemex.common.logger.Logger

class UserLiveData : ContentHolder<UserInfo>() {
    var initialized = false

    init {
        val userInfoListener = object : UserInfoListener {
            override fun onUserInfoChanged(user: UserInfo?) {
                Logger.d("UserLiveData", "User info changed: $user")
                // Updates on the main thread are applied at once through value, while updates from
                // other threads go through postValue.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    value = user
                } else {
                    postValue(user)
                }
            }
        }
        
        // 注册用户信息变更监听
        UserManager.instance.listeners.apply {
            Log.d("UserManager", "registerUserInfoChangeListener: $userInfoListener, contains: ${contains(userInfoListener)}")
            if (!contains(userInfoListener)) {
                add(userInfoListener)
            }
        }
    }

    companion object {
        /**
         * The getter builds the instance on first read and returns the same one afterwards;
         * assigning null makes the next read construct and register a new one.
         */
        var instance: UserLiveData? = null
            get() {
                if (field == null) {
                    field = UserLiveData()
                }
                return field
            }
    }
}
