package ai.dialog

import android.view.View
import com.facebook.FacebookButtonBase
import kotlinx.coroutines.launch
import scope.AppScopeHolder
import app.storage2.MmkvStore
import app.user2.UploadNorlaNexRecordsCoroutine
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
            AppScopeHolder.getInstance().getScope().launch {
                UploadNorlaNexRecordsCoroutine(newNorlaNexEnabled)()
            }
        }
        resultCallback?.invoke(arguments?.getInt("extraType", 0) ?: 0, newNorlaNexEnabled)
        dismissAllowingStateLoss()
    }

    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> (target as NorlaNexTipsDialog).handleClick()
            else -> {
                val button = target as FacebookButtonBase
                if (!z4.a_2.b(FacebookButtonBase::class.java)) {
                    try {
                        val context = button.context
                        if (!z4.a_2.b(button)) {
                            try {
                                val logger = a4.r_2(context, null)
                                val eventName = button.b
                                if (com.facebook.l_2.c()) {
                                    logger.g(null, eventName)
                                }
                            } catch (e: Throwable) {
                                z4.a_2.a(e, button)
                            }
                        }
                        // Only one listener runs: button.d wins over button.c.
                        val onClickListener = button.d
                        if (onClickListener != null) {
                            onClickListener.onClick(view)
                        } else {
                            val externalOnClickListener = button.c
                            externalOnClickListener?.onClick(view)
                        }
                    } catch (e: Throwable) {
                        z4.a_2.a(e, FacebookButtonBase::class.java)
                    }
                }
            }
        }
    }
}
