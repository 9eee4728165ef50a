package app.cutout.painting

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import core.ContextProvider
import dialog.ColorPickerSheet
import cutout.dialog.CutoutTextInputSheet
import app.login.ErrorDialogs
import account.login.CaptchaFragment
import app.model2.VipInfo
import app.vip.VipManager
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import com.zhy.http.okhttp.model.State

// kind 0 animates the premium count, 1 applies a text color choice, any other shows the request state
class AiPaintingDispatcher(
    val kind: Int,
    val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as AiPaintingActivity
                val vipInfo = value as VipInfo
                // An empty or non-numeric label counts as 0, so the animation then starts from
                // zero.
                val currentValue = activity.binding.premiumTv.text.toString().toIntOrNull() ?: 0
                // The change is the target total minus the shown value; e.g. shown 5 and total 20
                // animates over +15.
                val difference = VipManager.getInstance().getTotalDuration() - currentValue
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(PaintingCountListener(currentValue, difference, activity))
                    // The text color is applied at the end, after the count has reached its final
                    // value.
                    val premiumColorListener = PaintingPremiumColorListener(activity)
                    addListener(premiumColorListener)
                    addListener(premiumColorListener)
                    start()
                }
            }
            1 -> {
                val sheet = target as CutoutTextInputSheet
                val color = value as Int
                // Int.MIN_VALUE opens the color picker instead of applying a color
                if (color == Int.MIN_VALUE) {
                    // The keyboard is hidden before the picker opens; focus moves to the root so
                    // the text field can give it up.
                    sheet.dialog?.window?.let { window ->
                        sheet.binding.root.requestFocus()
                        val editText = sheet.binding.textEdit
                        editText.clearFocus()
                        WindowInsetsControllerCompat(window, window.decorView)
                            .hide(WindowInsetsCompat.Type.ime())
                    }

                    // A stored color of 0 means the default, so the picker starts from opaque
                    // black.
                    val defColor = sheet.textColor.takeIf { it != 0 } ?: 0xff000000.toInt()
                    val colorPanel = ColorPickerSheet()
                    colorPanel.arguments = Bundle().apply {
                        putInt("init_color", defColor)
                        putInt("color_panel_type", 0)
                    }
                    colorPanel.show(sheet.childFragmentManager, "color_picker")
                } else {
                    sheet.textColor = color
                    // Color 0 is stored as type 0 and shown as opaque black; any other color is
                    // type 1 and shown as given.
                    sheet.textColorType = if (color == 0) 0 else 1
                    val displayColor = if (color == 0) 0xff000000.toInt() else color
                    sheet.binding.textEdit.setTextColor(displayColor)
                    sheet.applyTextColorMode(displayColor)
                }
            }
            else -> {
                val fragment = target as CaptchaFragment
                val state = value as State
                // The activity may be missing or of another type; dialogs are then skipped, but
                // errors still show through the app context.
                val activity = fragment.activity as? AccountSafetyVerifyActivity
                if (state is State.Loading) {
                    activity?.showLoadingDialog("", false)
                } else if (state is State.Error) {
                    activity?.hideLoadingDialog()
                    ErrorDialogs.showError(
                        ContextProvider.getContext(),
                        state,
                        null,
                        12,
                    )
                } else {
                    // Any state other than loading or error only hides the loading dialog.
                    activity?.hideLoadingDialog()
                }
            }
        }
    }
}
