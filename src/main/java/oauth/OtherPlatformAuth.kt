package oauth

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.pelnemex.common.logger.Logger

/** Third-party sign-in (Google, Facebook, WeChat, QQ): their services are not here, so sign-in is not available. */
class OtherPlatformAuth {
    fun login(activity: FragmentActivity, type: String?) {
        Logger.w("OtherPlatformAuth", "third-party sign-in not available")
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    companion object {
        val instance = OtherPlatformAuth()

        fun authorize(activity: FragmentActivity, onAuthorized: (String, MutableMap<String, String>) -> Unit) = instance.login(activity, null)
    }
}
