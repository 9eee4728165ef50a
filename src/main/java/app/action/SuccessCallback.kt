package app.action

import android.app.Activity
import androidx.lifecycle.Observer
import app.user.UserManager
import model.LoginResult

/** The phone is bound: the user's info is fetched again. */
class SuccessCallback(val startTime: Long, private val activity: Activity) : Observer<LoginResult?> {
    override fun onChanged(value: LoginResult?) {
        if (value != null && !activity.isFinishing) UserManager.getInstance().requestUserInfo()
    }
}
