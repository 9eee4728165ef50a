/*
 * Pastes the first clipboard item into the discount code field after the user returns from the
 * Student Beans tab. The clipboard was cleared before the tab opened, so the clip is normally the
 * copied code.
 */
package app.vip

import android.content.ClipboardManager
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

/** Back from Student Beans: puts the copied code into the code field. */
class CouponPasteRunnable(private val activity: StudentBeanCouponActivity) : Runnable {
    override fun run() {
        // A destroyed or finishing activity is skipped, so its binding is never touched.
        if (!activity.isDestroyed && !activity.isFinishing) {
            val clipboard = activity.getSystemService("clipboard") as ClipboardManager
            val primaryClip = clipboard.primaryClip
            if (primaryClip != null && primaryClip.itemCount > 0) {
                val text = primaryClip.getItemAt(0).coerceToText(activity).toString()
                activity.getBinding().discountCodeEdit.setText(text)
                // This puts the cursor after the pasted text. For example, an 8-character code
                // gives selection 8.
                activity.getBinding().discountCodeEdit.setSelection(text.length)
            }
        }
    }
}
