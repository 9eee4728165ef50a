package app.ui.actions

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.databinding.VipNewActivityBinding
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import app.cutout.watermark.ColorPickerFragment
import app.cutout.watermark.ColorPickerResetRunnable
import analytics2.AnalyticsLogger
import app.bitmap3.ToastHelper
import app.vip.VipManager
import vip.purchase.VipFragment
import androidx.fragment.app.DialogFragment

/**
 * A reusable [Runnable] whose concrete behaviour is selected by [actionId]:
 *
 * | actionId | Behaviour |
 * |----------|-----------|
 * | 0 | Payment success on [NewVipActivity]: dismisses the popup dialog, logs the purchase, toasts `key_pay_success`, dismisses the loading dialog, refreshes the VIP info and notifies the first [VipFragment] when its goods are an experience product |
 * | anything else | Sets the colour picker to white |
 */
class PaySuccessRunnable(
    val target: Any,
    val actionId: Int
) : Runnable {
    /**
     * Each branch casts target to its own type. A mismatched actionId throws ClassCastException.
     */
    override fun run() {
        when (actionId) {
            0 -> {
                val activity = target as NewVipActivity
                // Dialogs are dismissed only while attached. dismissAllowingStateLoss avoids an
                // IllegalStateException after the activity state has been saved.
                if (activity.popupDialog?.isAdded == true) {
                    (activity.popupDialog as? DialogFragment)?.dismissAllowingStateLoss()
                }
                AnalyticsLogger.getInstance()
                AnalyticsLogger.logPurchaseSuccess(activity.startFrom, activity.templateName)
                ToastHelper.showSimpleToast(
                    activity.applicationContext,
                    activity.getString(R.string.key_pay_success)
                )
                // This applies the same attached check and state-loss-tolerant dismissal to the
                // loading dialog.
                if (activity.loadingDialog != null &&
                    activity.loadingDialog?.isAdded == true
                ) {
                    (activity.loadingDialog as? DialogFragment)?.dismissAllowingStateLoss()
                }

                VipManager.getInstance()
                    .refreshVipInfo()

                // Only page 0 is checked. Tag "f0" is looked up as that page's fragment, and the
                // is-check skips anything that is not a VipFragment.
                if ((activity.binding as VipNewActivityBinding).viewPager.currentItem == 0) {
                    val fragment = activity.supportFragmentManager.findFragmentByTag("f${0}")
                    val firstGoods = activity.firstGoods
                    // onExperiencePurchased is called only when the first goods are an experience
                    // product (isExperience == 1).
                    if (firstGoods?.isExperience() == 1 && fragment is VipFragment) {
                        fragment.onExperiencePurchased()
                    }
                }
            }

            else -> {
                ColorPickerResetRunnable(target as ColorPickerFragment).run()
            }
        }
    }
}
