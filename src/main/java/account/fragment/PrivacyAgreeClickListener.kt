/*
 * Handles the agree button of PrivacyAffirmDialog. When one-key login is enabled and the SDK is
 * available, it calls the SDK's agreeAndLogin through reflection and only logs any failure. The
 * dialog's onAgreed callback and the dismissal then still run.
 */
package account.fragment

import android.util.Log
import android.view.View
import app.login.OneKeyHelper

internal class PrivacyAgreeClickListener(
    private val dialog: PrivacyAffirmDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (dialog.oneKeyEnabled && OneKeyHelper.isSdkAvailable()) {
            // The one-key login SDK is only reachable through reflection
            try {
                val oneKeyClass = OneKeyHelper.sdkClass!!
                oneKeyClass.getMethod("agreeAndLogin").invoke(OneKeyHelper.sdkInstance)
                Log.d("OneKeyUtil", "agreeAndLogin invoke over!")
            } catch (e: Exception) {
                Log.e("OneKeyUtil", "agreeAndLogin " + e.javaClass.simpleName)
                e.printStackTrace()
            }
        }
        dialog.onAgreed?.invoke()
        dialog.dismissAllowingStateLoss()
    }
}
