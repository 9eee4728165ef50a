package login

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * FacebookLoginManager's sign-in callback: the token of a signed-in user goes to the passport as Google's id token
 * does; a cancel or an error is reported as for the others.
 */
internal class FacebookLoginCallback : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        FacebookLoginManager.accessToken = result.accessToken.token
        FacebookLoginManager.instance.startAuth()
    }

    override fun onCancel() {
        FacebookLoginManager.instance.notifyCancel()
    }

    override fun onError(error: FacebookException) {
        FacebookLoginManager.instance.notifyFailure(error.toString(), error.message)
    }
}
