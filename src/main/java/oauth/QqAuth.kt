package oauth

import androidx.fragment.app.FragmentActivity
import com.pelnemex.common.logger.Logger

/** Sign-in with QQ: its service is not here, so authorization is not available and never calls back. */
object QqAuth {
    fun authorize(activity: FragmentActivity, onAuthorized: (String, MutableMap<String, String>) -> Unit) {
        Logger.w("QqAuth", "sign-in not available")
    }
}
