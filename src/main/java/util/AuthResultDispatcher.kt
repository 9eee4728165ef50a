package util

import android.content.Intent
import oauth.OtherPlatformAuth

/** Hands activity results to the third-party sign-in. */
object AuthResultDispatcher {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        OtherPlatformAuth.instance.onActivityResult(requestCode, resultCode, data)
}
