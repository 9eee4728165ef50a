/*
 * Runs one of three UI follow-ups chosen by the integer action: the purchase-success cleanup on
 * the VIP activity, the purchase-failure message in a purchase fragment, or expanding the input
 * prompt bottom sheet. The target is cast to the type each branch needs, so the caller must pair
 * each action with the matching target. Dialogs are dismissed only when currently added, and with
 * state loss allowed, so a branch can run after the host has saved its state.
 */
package app.vip

import android.os.Build
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.analytics.EventTracker
import app.bootstrap.BasePurchaseFragment
import app.bootstrap.VipBindingHolder
import app.providers.showToastWithBackground
import app.vip.VipManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import ime.insets.TorteTroInputPromptDialog

/**
 * Tasks run for the VIP screens and the AI edit prompt dialog, picked by [action].
 */
class CancelClickListener2(
    private val target: Any,
    private val action: Int,
) : Runnable {
    /**
     * Action 0 expects a NewVipActivity, 1 a BasePurchaseFragment, and any other value an
     * TorteTroInputPromptDialog. A mismatched target throws ClassCastException.
     */
    override fun run() {
        when (action) {
            // Purchase success
            0 -> {
                val activity = target as NewVipActivity

                // Checking isAdded first skips dialogs that were never shown or are already gone.
                if (activity.vipDialog?.isAdded == true) {
                    activity.vipDialog?.dismissAllowingStateLoss()
                }

                val extraInfo = EventTracker.provider.commonParams()
                EventTracker.trackPaySuccess(activity.startFrom, activity.templateName)

                activity.applicationContext.showToastWithBackground(activity.getString(BaseR.string.key_pay_success))

                if (activity.loadingDialog?.isAdded == true) {
                    activity.loadingDialog?.dismissAllowingStateLoss()
                }

                // Refreshes VIP status so the rest of the app sees the new purchase.
                VipManager.instance.requestVipInfo()

                // Notify the first page when an experience goods was purchased
                if (activity.binding.viewPager.currentItem == 0) {
                    // The fragment tagged "f0" is looked up only while the pager shows item 0.
                    val fragment =
                        activity.supportFragmentManager.findFragmentByTag("f0")
                    // isExperience returns an Int, so only the value 1 counts; the type check
                    // guards the call on the fragment below.
                    if (activity.primaryGoods?.isExperience() == 1 &&
                        fragment != null && fragment is VipBindingHolder<*>
                    ) {
                        fragment.onExperiencePurchased()
                    }
                }
            }

            // Purchase failure
            1 -> {
                val fragment = target as BasePurchaseFragment

                // A fragment that is not ready gets neither the toast nor the dialog dismissal.
                if (!fragment.isReady()) return

                fragment.context.showToastWithBackground(fragment.getString(BaseR.string.key_pay_failed))
                if (fragment.dialogFragment?.isAdded == true) {
                    fragment.dialogFragment?.dismissAllowingStateLoss()
                }
            }

            // Keep input prompt dialog expanded
            else -> {
                val dialogFragment = target as TorteTroInputPromptDialog

                if (!dialogFragment.isDialogReady()) return

                val dialog = dialogFragment.dialog
                if (dialog is BottomSheetDialog) {
                    // The Material design_bottom_sheet view holds the sheet content, and setting
                    // STATE_EXPANDED opens it fully instead of leaving it peeking.
                    dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                        BottomSheetBehavior.from(bottomSheet)
                            .setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }

                // Below API 30, focus the prompt and show the keyboard explicitly
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Below API 30 the prompt field is focused and the IME is shown through the
                    // window's insets controller; binding!! throws if the binding is null.
                    dialogFragment.getDialog()?.window?.let { window ->
                        dialogFragment.binding!!.promptEdit.requestFocus()
                        WindowInsetsControllerCompat(
                            window,
                            window.decorView
                        ).show(WindowInsetsCompat.Type.ime())
                    }
                }
            }
        }
    }
}
