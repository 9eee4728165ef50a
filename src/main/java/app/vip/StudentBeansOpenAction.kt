/*
 * Prepares the coupon screen for a Student Beans check. It flags the coupon data for an update,
 * empties the clipboard, then opens the verification page in a Custom Tab. CouponPasteRunnable
 * later pastes whatever the tab copied.
 */
package app.vip

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabsIntent
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

/** Opens Student Beans' verification in a Custom Tab; the code is pasted on return. */
class StudentBeansOpenAction(private val activity: StudentBeanCouponActivity) : () -> Unit {
    override fun invoke() {
        activity.needUpdateCouponLiveData = true
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // clearPrimaryClip only exists from API 28. On older devices an earlier clip survives
            // and can be pasted on return.
            clipboard.clearPrimaryClip()
        }
        CustomTabsIntent.Builder().build().launchUrl(
            activity,
            Uri.parse("https://www.studentbeans.com/en-us/us/beansid-connect/embedded-app/sample-app")
        )
    }
}
