package app.vip

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity
import imageutil.ToastUtils
import toggle.ToggleState

fun AiPointPurchaseActivity.reBuy() {
    // Shows no toast once the activity is destroyed. The toast uses the application context, not
    // the activity.
    if (!isDestroyed) {
        ToastUtils.showToastWithBackground(
            applicationContext,
            getString(R.string.key_recoveried)
        )
    }
}

// Pushes the current checked flag to both parts of the controller.
fun ToggleState.syncChecked() {
    val group = controller
    val isChecked = checked
    group.first.update(isChecked)
    group.second.update(isChecked)
}
