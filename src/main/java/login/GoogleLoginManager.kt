/*
 * Signs in with Google. startLogin checks that Play services is installed, signs the client out,
 * and then opens the sign-in screen with request code 100. onActivityResult stores the account's
 * idToken in the companion and calls startAuth, which reads the token back through fillModel. A
 * cancel becomes notifyCancel and any other ApiException becomes notifyFailure. The options are
 * built once in the companion and ask for an ID token for AppHelper.googleClientId plus the email.
 */
package login

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.pelnemex.account.base.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import app.util.AppHelper
import app.login.thirdparty.GoogleLogin
import unnamed.DimensionUtils

internal class GoogleLoginManager private constructor(model: GoogleLogin) :
    BaseLoginManager<GoogleLogin>(model) {

    override fun fillModel(model: GoogleLogin): Boolean {
        return if (idToken.isNullOrEmpty()) {
            false
        } else {
            model.idToken = idToken!!
            true
        }
    }

    override fun startLogin(activity: Activity) {
        if (!DimensionUtils.isAppInstalled(activity, "com.google.android.gms")) {
            Toast.makeText(activity, R.string.account__not_install_google_services, Toast.LENGTH_SHORT).show()
            return
        }
        val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        // Start the sign-in screen once the client task has completed
        mGoogleSignInClient.signOut().addOnCompleteListener(activity) {
            isStarted = true
            activity.startActivityForResult(mGoogleSignInClient.signInIntent, 100)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored.
        if (requestCode == 100) {
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException::class.java)
                if (account == null) {
                    notifyFailure("AccountIsNull", "get sdk account is null")
                } else {
                    // idToken may be null if the account carries none. fillModel then returns
                    // false and startAuth reports a failure.
                    idToken = account.idToken
                    startAuth()
                }
            } catch (e: ApiException) {
                e.printStackTrace()
                val statusCode = e.statusCode
                if (statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    notifyCancel()
                    return
                }
                notifyFailure(statusCode.toString(), e.message)
            }
        }
    }

    companion object {
        val instance = GoogleLoginManager(GoogleLogin())
        var idToken: String? = null
        private lateinit var gso: GoogleSignInOptions

        init {
            gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppHelper.googleClientId)
                .requestEmail()
                .build()
        }
    }
}
