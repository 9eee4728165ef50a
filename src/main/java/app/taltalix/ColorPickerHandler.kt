/*
 * Does one of four unrelated jobs chosen by type, casting its target and argument to what that job
 * needs. The jobs are refreshing the generator title, applying or picking a text color in a bottom
 * sheet, forwarding a bind state to BindFailureReporter, and handling a failed user info request.
 * A target or argument of the wrong class throws ClassCastException.
 */
package app.taltalix

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.analytics.EventTracker
import app.log.LogUtils
import app.user.UserManager
import app.cutout.dialog.ColorPickerDialog
import app.cutout.dialog.ColorPickerFragment
import com.melvovan.drararix.module.cutout.databinding.CutoutInputTextBottomSheetBinding
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import com.zhy.http.okhttp.model.State
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import account.captcha.BindFailureReporter
import account.captcha.LoginViewModel

class ColorPickerHandler(private val target: Any, private val type: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val activity = target as TaltaLixGeneratorActivity
                activity.updateGenerateTitle()
            }
            1 -> {
                val fragment = target as ColorPickerFragment
                var color = p1 as Int
                // Int.MIN_VALUE opens the custom color picker
                if (color == Int.MIN_VALUE) {
                    fragment.dialog?.window?.let { window ->
                        with(fragment.viewBinding!! as CutoutInputTextBottomSheetBinding) {
                            // Focus moves to the root before the keyboard is hidden, so the text
                            // field no longer holds it while the dialog is open.
                            root.requestFocus()
                            textEdit.clearFocus()
                        }
                        WindowInsetsControllerCompat(window, window.decorView)
                            .hide(WindowInsetsCompat.Type.ime())
                    }
                    // A selected color of 0 means none is set, so the dialog opens on black
                    // instead.
                    val defaultColor = fragment.selectedColor.takeIf { it != 0 } ?: Color.BLACK
                    ColorPickerDialog().apply {
                        arguments = Bundle().apply {
                            putInt("init_color", defaultColor)
                            putInt("color_panel_type", 0)
                        }
                    }.show(fragment.childFragmentManager, "color_picker")
                } else {
                    fragment.selectedColor = color
                    // A color of 0 marks that no color was chosen: colorSet turns false and the
                    // text is drawn black, while selectedColor stays 0.
                    fragment.colorSet = if (color == 0) false else true
                    if (color == 0) color = Color.BLACK
                    with(fragment.viewBinding!! as CutoutInputTextBottomSheetBinding) {
                        textEdit.setTextColor(color)
                    }
                    fragment.applyColor(color)
                }
            }
            // The argument must be a State, and the LoginViewModel target is wrapped in a new
            // reporter on each call.
            2 -> BindFailureReporter(target as LoginViewModel).onChanged(p1 as State)
            else -> {
                val provider = target as UserManager
                val throwable = p1 as Throwable
                LogUtils.logError("UserManager", StringBuilder("Request user info error: "), throwable)
                // Network failures return here after being logged, so they neither send the event
                // nor clear the login.
                if (throwable is SocketException ||
                    throwable is SocketTimeoutException ||
                    throwable is UnknownHostException
                ) {
                    return
                }
                // The event carries the error message and the current login info, which is read
                // before it is cleared.
                EventTracker.instance.trackEventParams(
                    mapOf(
                        "request_user_info_error" to "1",
                        "_reason_" to
                            "Request user info error: ${throwable.message}, " +
                            "userInfo: ${provider.loginInfo}"
                    )
                )
                // Every other error clears the stored login info once the event is sent.
                provider.clearLoginInfo(
                    "Request user info error",
                    true
                )
            }
        }
    }
}
