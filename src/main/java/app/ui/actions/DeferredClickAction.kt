package app.ui.actions

import android.content.ClipboardManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsLogger
import app.cutout.enhance3.BeautyAdapterSupplier
import app.cutout.enhance3.EnhanceBeautyLayout
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import kotlinx.coroutines.launch
import app.kv.KvStore
import app.cutout.watermark.CalneMexFragment
import app.cutout.callbacks.TapEditTipsCoroutine
import app.view.anim.ViewUtils

/**
 * Work started from click listeners and lazy initializers. [kind] selects the body:
 * - 0: opens the Student Beans page after clearing the clipboard
 * - 1: leaves edit mode in the batch cutout list
 * - 2: creates the snap scroller for the size list
 * - any other value: creates the callback wrapper of the beauty layout
 */
class DeferredClickAction(
    val listener: View.OnClickListener,
    val kind: Int,
) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val activity = listener as StudentBeanCouponActivity
            // Set before the browser opens, so the flag is already true when the user returns.
            activity.openedStudentBeans = true
            val manager = activity.getSystemService("clipboard") as ClipboardManager
            // clearPrimaryClip exists only from API 28; older devices keep the old clip. Clearing
            // it means a later paste into the code field can only pick up text copied after this
            // point.
            if (Build.VERSION.SDK_INT >= 28) {
                manager.clearPrimaryClip()
            }
            CustomTabsIntent.Builder().build()
                .launchUrl(activity, Uri.parse("https://www.studentbeans.com/en-us/us/beansid-connect/embedded-app/drararix-app"))
            // The result type is Any?, so the branches that only do work return Unit.
            Unit
        }
        1 -> {
            val activity = listener as LorroVexActivity
            val adapter = activity.getCutoutAdapter()
            adapter.editMode = false
            // editMode affects every row, so the whole list is rebound.
            adapter.notifyDataSetChanged()
            ViewUtils.setVisible(activity.getBinding().saveIv, true)
            // editEntered makes enterEditMode and the tip run at most once for this activity.
            if (!activity.editEntered) {
                activity.editEntered = true
                activity.enterEditMode()
                // The tip shows unless "key_show_batch_edit" is stored as false. The default is
                // true.
                if (KvStore.Companion.getInstance().getBoolean("key_show_batch_edit", true)) {
                    activity.lifecycleScope.launch(block = TapEditTipsCoroutine(activity, null))
                }
            }
            // Logged when no item has a status below 1
            if (activity.getCutoutAdapter().items.firstOrNull { it.status < 1 } == null) {
                // An empty list also passes the check above, so the event is logged then too.
                AnalyticsLogger.Companion.getInstance()
                AnalyticsLogger.logEvent("cutSucessAll_multiplePhotos")
            }
            Unit
        }
        // Unlike the other branches, kind 2 returns the created object.
        2 -> CalneMexFragment.StartSnapScroller((listener as CalneMexFragment).getContext())
        else -> BeautyAdapterSupplier(listener as EnhanceBeautyLayout).invoke()
    }
}
