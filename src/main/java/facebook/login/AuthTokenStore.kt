/*
 * Opens a fixed-name SharedPreferences file in private mode (0) once, when constructed.
 */
package facebook.login

import android.content.SharedPreferences
import com.facebook.d_2

class AuthTokenStore {
    val preferences: SharedPreferences

    init {
        preferences = d_2.a().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
    }
}
