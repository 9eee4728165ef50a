/*
 * Returns one of three results chosen by kind, and target must have the type that kind expects.
 * Kind 0 builds a shadowed paint in the slider color of a ProgressSliderView. Kind 1 builds a fill
 * paint in colorPrimary from a Context. Other kinds run CaptchaVerifyDoneAction on a binding and
 * return Unit.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import account.fragment.CaptchaVerifyDoneAction
import app.cutout.cache.PaintFactory
import com.dratalor.account.main.databinding.WxaccountFragmentCaptchaVerifyBinding
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.ProgressSliderView

class UiActionProvider(private val target: Any, private val kind: Int) : () -> Any? {
	override fun invoke(): Any? {
		return when (kind) {
			0 -> with(target as ProgressSliderView) {
				val paint = PaintFactory.create(1, true)
				paint.color = sliderColor
				// The shadow uses the view's shadowRadius and is offset 3dp downward, rounded.
				paint.setShadowLayer(
					shadowRadius,
					0f,
					Resources.getSystem().displayMetrics.density * 3 + 0.5f,
					"#1A000000".toColorInt()
				)
				paint
			}

			1 -> {
				val context = target as Context
				val paint = PaintFactory.create(1, true)
				paint.style = Paint.Style.FILL
				paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
				paint
			}

			else -> {
				CaptchaVerifyDoneAction(target as WxaccountFragmentCaptchaVerifyBinding).invoke()
				Unit
			}
		}
	}
}
