/*
 * On tap, when the dialog has operator info and the one-key SDK is available, calls its
 * no-argument agreeAndLogin by reflection on the SDK instance and logs any exception. In every
 * case it then runs the dismiss callback and closes the dialog.
 */
package account.login

import android.util.Log
import android.view.View
import app.login.OneKeyHelper

/**
 * 同意隐私协议并一键登录，然后关闭弹窗
 */
class OneKeyClickListener(val fragment: PrivacyAffirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (this.fragment.hasOperatorInfo && OneKeyHelper.isSdkAvailable()) {
            try {
                val method = OneKeyHelper.sdkClass!!
                    .getMethod("agreeAndLogin")
                method.invoke(OneKeyHelper.sdkInstance)

                Log.d("OneKeyUtil", "agreeAndLogin invoke over!")
            } catch (e: Exception) {
                Log.e("OneKeyUtil", "agreeAndLogin ${e.javaClass.simpleName}")
                e.printStackTrace()
            }
        }
        this.fragment.onDismissCallback?.invoke()
        this.fragment.dismissAllowingStateLoss()
    }
}
