package app.ui.actions

/**
 * Shows the "recovered" toast unless the activity is already destroyed.
 */
class RecoveredToastRunnable(
    val activity: com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity,
) : Runnable {

    override fun run() {
        // A posted run can arrive after destruction. Then no toast is shown.
        if (activity.isDestroyed) return
        // The application context keeps the toast from holding the activity.
        imageutil.ToastUtils.showToastWithBackground(activity.getApplicationContext(), activity.getString(com.melvovan.drararix.lib.base.R.string.key_recoveried))
    }
}
