package util

import android.content.Intent
import login.GoogleLoginManager

/** Hands activity results to the third-party sign-in. */
object AuthResultDispatcher {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        GoogleLoginManager.instance.onActivityResult(requestCode, resultCode, data)
}
