/*
 * Routes a one-argument callback to one of two owners chosen by type. Type 0 treats the target as
 * a TextShadowFragment receiving a picked color. Any other value treats it as an
 * AiEnhanceResultActivity receiving VIP info, which starts a counter animation. The casts of
 * target and value throw if the constructor's pairing does not match the type.
 */
package app.cutout.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import app.cutout.enhance.ResultCounterListener
import app.cutout.enhance.ResultPremiumColorListener
import app.vip.VipInfo
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity

class CallbackRouter(
    val target: Any,
    val type: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val owner = target as TextShadowFragment
                val colorValue = value as Int
                // Int.MIN_VALUE asks for a custom color: the picker opens at black with panel type
                // 3, which makes ColorPickerDialog skip its brightness theming.
                if (colorValue == Int.MIN_VALUE) {
                    ColorPickerDialog().apply {
                        arguments = Bundle().apply {
                            putInt("init_color", Color.BLACK)
                            putInt("color_panel_type", 3)
                        }
                    }.show(owner.childFragmentManager, "color_picker")
                } else {
                    owner.color = colorValue
                    owner.binding.colorView.setSolidColor(owner.color)
                    // The color is kept on the fragment, shown in the swatch and passed to the
                    // shadow controller along with 2.
                    owner.shadowController?.setTextShadowColor(colorValue, 2)
                }
            }

            else -> {
                val owner = target as AiEnhanceResultActivity
                val premiumCnt = value as VipInfo
                // A label that is not a whole number counts as 0, so the animation then starts
                // from zero.
                val currentCounter = owner.binding.premiumTv.text.toString().toIntOrNull() ?: 0
                val subtractable = VipManager.getInstance().getExpireTimeMillis() - currentCounter
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(
                        ResultCounterListener(
                            fromTime = currentCounter,
                            toTime = subtractable,
                            owner = owner,
                        )
                    )
                    val changeColorListener = ResultPremiumColorListener(owner)
                    addListener(changeColorListener)
                    start()
                }
            }
        }
        return Unit
    }
}
