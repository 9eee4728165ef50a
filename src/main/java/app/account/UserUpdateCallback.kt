package app.account

import android.util.Log

/** Called once the refreshed user info is saved. */
class UserUpdateCallback : () -> Unit {
    override fun invoke() {
        Log.d("DraraRixHttpInterceptor", "User info refreshed")
    }
}
