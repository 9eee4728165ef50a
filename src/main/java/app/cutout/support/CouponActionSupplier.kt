package app.cutout.support

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import cutout.save.BaseSaveFragment

/**
 * kind 0 returns a bitmap or null, and 1 opens a Custom Tab. Other kinds clear isProcessing on a
 * BaseSaveFragment.
 */
class CouponActionSupplier(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> AppCompatResources.getDrawable(
            target as Context,
            com.melvovan.drararix.module.cutout.R.drawable.cutout_ic_guide_text_right
        )?.toBitmap()
        1 -> {
            val activity = target as StudentBeanCouponActivity
            // Set before the tab is launched.
            activity.pendingRefresh = true
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // clearPrimaryClip exists only from API 28. On older versions the clipboard is left
            // untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboard.clearPrimaryClip()
            }
            // launchUrl returns Unit, so kind 1 yields Unit.
            CustomTabsIntent.Builder().build().launchUrl(
                activity,
                Uri.parse("https://www.studentbeans.com/en-us/us/beansid-connect/embedded-app/sample-app")
            )
        }
        else -> {
            (target as BaseSaveFragment<*>).isProcessing = false
        }
    }
}
