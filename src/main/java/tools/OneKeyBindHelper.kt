package tools

import android.app.Activity
import app.login.OneKeyHelper
import com.pelnemex.common.logger.Logger

/** One-key phone binding runs through the one-key sign-in SDK, which is not here: it is not available and never calls back. */
object OneKeyBindHelper {
    fun checkPrivacyPolicy(
        activity: Activity, phone: String, userId: String, token: String,
        forceBind: Boolean, showProgress: Boolean, onAgreed: (String, MutableMap<String, String>) -> Unit
    ) {
        if (!OneKeyHelper.isSdkAvailable()) Logger.w("OneKeyBindHelper", "one-key binding not available")
    }
}
