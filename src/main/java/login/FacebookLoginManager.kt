/*
 * Signs in through Facebook, but only from a ComponentActivity. startLogin logs out any current
 * session, sets the auth type to rerequest and starts a public_profile read-permission login bound
 * to the shared callbackManager. The companion's init registers FacebookLoginCallback on that
 * manager once. fillModel copies the companion's accessToken into the model only when it is
 * non-empty.
 */
package login

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.login.LoginManager
import app.login.thirdparty.FacebookLogin
import com.facebook.internal.CallbackManagerImpl

internal class FacebookLoginManager private constructor(model: FacebookLogin) :
    BaseLoginManager<FacebookLogin>(model) {

    override fun startLogin(activity: Activity) {
        // Any other Activity type leaves the call with no effect and isStarted unchanged.
        if (activity is ComponentActivity) {
            LoginManager.getInstance().logOut()
            LoginManager.getInstance().setAuthType("rerequest")
            isStarted = true
            LoginManager.getInstance().logInWithReadPermissions(
                activity as ActivityResultRegistryOwner,
                callbackManager,
                listOf("public_profile")
            )
        }
    }

    override fun fillModel(model: FacebookLogin): Boolean {
        return if (accessToken.isNullOrEmpty()) {
            false
        } else {
            model.accessToken = accessToken!!
            true
        }
    }

    companion object {
        val instance = FacebookLoginManager(FacebookLogin())
        var accessToken: String? = null
        val callbackManager: CallbackManagerImpl = CallbackManagerImpl()

        init {
            try {
                LoginManager.getInstance().registerCallback(callbackManager, FacebookLoginCallback())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
