package oauth

import androidx.fragment.app.FragmentActivity
import com.pelnemex.common.logger.Logger

/** Sign-in with WeChat: its service is not here, so authorization is not available and never calls back. */
object WechatAuth {
    fun authorize(activity: FragmentActivity, onAuthorized: (String, MutableMap<String, String>) -> Unit) {
        Logger.w("WechatAuth", "sign-in not available")
    }
}
