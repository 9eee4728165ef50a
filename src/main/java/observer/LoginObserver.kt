package observer

import android.app.Activity
import androidx.lifecycle.Observer
import app.providers.ActivityNavigator
import login.ThirdLoginEvent

/**
 * A third-party sign-in started from a login page (type 2: ThirdLoginActivity's WeChat button) that ends in success
 * (result 1) closes that page; a cancelled or failed one leaves it open.
 */
class LoginObserver(private val activity: Activity, private val type: Int) : Observer<ThirdLoginEvent> {
    override fun onChanged(value: ThirdLoginEvent) {
        if (value.loginResult == 1) {
            ActivityNavigator.finishWithAnim(activity)
        }
    }
}
