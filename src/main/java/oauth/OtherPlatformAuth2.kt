package oauth

import androidx.fragment.app.FragmentActivity
import com.pelnemex.common.logger.Logger

/** Sign-in with Facebook: its service is not here, so authorization is not available and never calls back. */
object OtherPlatformAuth2 {
    fun authorize(activity: FragmentActivity, onAuthorized: (String, MutableMap<String, String>) -> Unit) {
        Logger.w("OtherPlatformAuth2", "sign-in not available")
    }
}
