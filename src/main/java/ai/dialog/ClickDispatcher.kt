package ai.dialog

import android.view.View
import com.facebook.FacebookButtonBase
import kotlinx.coroutines.launch
import app.instances.InstanceHolder
import app.storage2.MmkvStore
import app.user.UpdateNorlaNexCoroutine
import app.user.UserManager

/**
 * Kind 0 expects an NorlaNexTipsDialog; any other kind casts target to FacebookButtonBase, so a
 * mismatched target throws ClassCastException.
 */
internal class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    private fun NorlaNexTipsDialog.handleClick() {
        // The switch is checked when the watermark is off, so its state is inverted.
        val newNorlaNexEnabled = !binding.switchButton.isChecked
        val userManager = UserManager.getInstance()
        // Storage and upload happen only on a change; the callback and dismissal still run when
        // nothing changed.
        if (userManager.norlaNexEnabled != newNorlaNexEnabled) {
            MmkvStore.getInstance().mmkv?.encode("key_ai_watermark_setting", newNorlaNexEnabled)
            userManager.norlaNexEnabled = newNorlaNexEnabled

            // Launched in the app scope so the upload keeps running after the dialog is dismissed.
            InstanceHolder.getInstance().scope.launch {
                UpdateNorlaNexCoroutine(newNorlaNexEnabled).invoke()
            }
        }
        resultCallback?.invoke(arguments?.getInt("extraType", 0) ?: 0, newNorlaNexEnabled)
        dismissAllowingStateLoss()
    }

    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> (target as NorlaNexTipsDialog).handleClick()
            // The served SDK keeps these listeners private; its own click listener logs the tap and calls them.
            else -> (target as FacebookButtonBase).callOnClick()
        }
    }
}
