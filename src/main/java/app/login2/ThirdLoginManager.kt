package app.login2

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.event.ThirdLoginEvent
import com.facebook.CallbackManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.module.login.R

/**
 * Third-party sign-in: the sign-in services are not here, so a sign-in answers "not available"
 * and ends as an error (ThirdLoginEvent -1), which hides the login screen's spinner.
 */
open class ThirdLoginManager(private val method: String) {
    var isStarted = false

    fun startLogin(activity: Activity) {
        Toast.makeText(activity, R.string.login_not_available, Toast.LENGTH_SHORT).show()
        LiveEventBus.get(ThirdLoginEvent::class.java).post(ThirdLoginEvent(method, -1))
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}

class GoogleLoginManager private constructor() : ThirdLoginManager("google") {
    companion object { val instance = GoogleLoginManager() }
}

class FacebookLoginManager private constructor() : ThirdLoginManager("facebook") {
    companion object {
        val instance = FacebookLoginManager()
        val callbackManager: CallbackManager = CallbackManager.Factory.create()
    }
}

class QQLoginManager private constructor() : ThirdLoginManager("qq") {
    companion object { val instance = QQLoginManager() }
}
