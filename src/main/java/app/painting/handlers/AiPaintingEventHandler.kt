/*
 * Routes a one-argument callback by kind. Kind 0 passes a style list to the AI painting activity's
 * style adapter. Kind 1 handles a color tap in a text background dialog. Any other kind records a
 * login result. Both target and argument are cast to the types their kind expects, so a mismatch
 * throws ClassCastException.
 */
package app.painting.handlers

import android.graphics.Color
import android.os.Bundle
import com.pelnemex.common.SpUtils
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import app.cutout.dialog.ColorPickerDialog
import app.cutout.dialog.TextBackgroundDialog
import appcontext.AppContextHolder
import app.account.login.ErrorReporter
import auth.AuthConstants
import app.account.login.LoginResult
import app.account.login.LoginTypeHolder

class AiPaintingEventHandler(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as AiPaintingActivity
                // The cast checks only that this is a List, not the type of its elements.
                val data = p1 as List<*>
                activity.styleAdapter.value.setData(data)
            }
            1 -> {
                val self = target as TextBackgroundDialog
                when (val position = p1 as Int) {
                    // Opens the custom color picker, starting from the current color or black
                    Int.MIN_VALUE -> {
                        var initialColor = self.selectedColor
                        // Int.MIN_VALUE and 0 both mean there is no usable color, so the picker
                        // starts at black.
                        if (initialColor == Int.MIN_VALUE || initialColor == 0) {
                            initialColor = Color.BLACK
                        }
                        val dialog = ColorPickerDialog()
                        val arguments = Bundle()
                        arguments.putInt("init_color", initialColor)
                        arguments.putInt("color_panel_type", 1)
                        dialog.arguments = arguments
                        dialog.show(self.childFragmentManager, "color_picker")
                    }
                    // Int.MAX_VALUE forwards action 16. Any other position reports that color,
                    // with a second argument of 0 for position 0 and 1 otherwise.
                    Int.MAX_VALUE -> self.listener?.onAction(16)
                    else -> self.listener?.onColorSelected(position, if (position == 0) 0 else 1, 2)
                }
            }
            else -> {
                val self = target as LoginTypeHolder
                val result = p1 as LoginResult
                // The result is reported first. The method is then kept in AuthConstants and
                // written through SpUtils under "last_time_login_method", so it outlasts the
                // process.
                ErrorReporter.report(AppContextHolder.appContext, result, "WXBaseAuthLogin", self.loginMethod())
                AuthConstants.lastLoginMethod = self.loginMethod()
                SpUtils.putString(AppContextHolder.appContext, "last_time_login_method", AuthConstants.lastLoginMethod)
            }
        }
    }
}
