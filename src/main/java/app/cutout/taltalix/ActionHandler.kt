/*
 * Routes one function-typed callback to one of five behaviours chosen by classId, casting owner
 * and the incoming value to the types that branch expects. Branch 0 forwards to a
 * PointsBalanceRefresher around a PointsConsumeDialog. Branch 1 applies a font style to an input
 * text sheet. Branch 2 passes a login result to a BindResultCallback. Branch 3 calls owner as a
 * no-argument function, and any other id logs a UserManager's login state.
 */
package app.cutout.taltalix

import account.captcha.LoginViewModel
import app.account.BindResultCallback
import model.LoginResult
import android.graphics.Typeface
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import model.LoginInfo
import model.VipInfo
import textinput.InputTextBottomSheet
import app.user.UserManager
import app.vip.VipManager

/**
 * Shared callback whose behaviour is selected by [classId]; [owner] is the object the callback acts on.
 */
class ActionHandler(val owner: Any, val classId: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // If classId does not match owner's real type, the cast in the chosen branch throws a
        // ClassCastException.
        when (classId) {
            0 -> {
                return PointsBalanceRefresher(owner as PointsConsumeDialog)(value)
            }
            1 -> {
                val sheet = owner as InputTextBottomSheet
                val info = value as TextStyleFontInfo
                sheet.fontInfo = info
                sheet.textColor = info.textColor
                sheet.styleFontIndex = info.styleFontIndex
                // Color mode 1 marks a style that carries its own color; for example, textColor 0
                // gives mode 0.
                sheet.colorMode = if (info.textColor != 0) 1 else 0
                sheet.textColorAdapter.selectColor(sheet.textColor)
                // Fall back to opaque black when the style has no text color
                val color = if (info.textColor == 0) -16777216 else info.textColor
                // The font is loaded from its asset path on every call, and requireContext throws
                // if the sheet is not attached.
                val typeface = Typeface.createFromAsset(sheet.requireContext().assets, info.assetsFont)
                sheet.binding.textEdit.typeface = typeface
                sheet.binding.textEdit.setTextColor(color)
                sheet.applyTextColor(color)
                return Unit
            }
            2 -> {
                val viewModel = owner as LoginViewModel
                BindResultCallback { viewModel.currentAction }.onChanged(value as LoginResult?)
                return Unit
            }
            3 -> {
                // The value argument is ignored, and the result is whatever the wrapped block
                // returns.
                @Suppress("UNCHECKED_CAST")
                val block = owner as () -> Any?
                return block.invoke()
            }
            else -> {
                val manager = owner as UserManager
                val info = value as LoginInfo?
                Logger.d(
                    "UserManager",
                    "Requested user info, isLogin: " + manager.isLogin()
                )
                return Unit
            }
        }
    }
}
