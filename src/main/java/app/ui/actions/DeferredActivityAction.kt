package app.ui.actions

import android.content.ClipboardManager
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity

/**
 * Posted UI actions. [kind] selects the body:
 * - 0: pastes the clipboard text into the coupon code field
 * - 1: gives the retouch menu sheet the height of the function layout
 * - any other value: invokes the wrapped function
 */
class DeferredActivityAction(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as StudentBeanCouponActivity
                // A posted action can run after the screen started closing; the clipboard and
                // views are left alone then.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                    val primaryClip = clipboard.primaryClip
                    // A missing or empty clip leaves the field as it was. coerceToText also turns
                    // non-text items into text.
                    if (primaryClip != null && primaryClip.itemCount > 0) {
                        val text = primaryClip.getItemAt(0).coerceToText(activity).toString()
                        activity.getBinding().discountCodeEdit.setText(text)
                        // Puts the cursor after the pasted code.
                        activity.getBinding().discountCodeEdit.setSelection(text.length)
                    }
                }
            }
            1 -> {
                val activity = target as ImageRetouchActivity
                // Reads functionLayout's measured height, so this must run after that view is laid
                // out. Before that it is 0.
                activity.getBinding().menuSheetLayout.layoutParams.height = activity.getBinding().functionLayout.height
            }
            else -> (target as Function0<*>).invoke()
        }
    }
}
