/*
 * Returns one of three results selected by kind. Kind 0 gives a new MainActivityDelegate, kind 1 a
 * brush paint for ImageEnhanceView, and any other kind shows a bind-failure toast and returns
 * Unit.
 */
package app.callbacks2

import account.fragment.BindPhoneFragment
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.main.MainActivityDelegate
import app.view.PaintUtils
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView
import com.melvovan.drararix.module.main.ui.main.MainActivity

internal class SwitchedPaintSupplier(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                // Each call constructs a fresh delegate around the activity and its binding;
                // nothing is cached here.
                MainActivityDelegate(activity, activity.binding)
            }
            1 -> {
                val view = target as ImageEnhanceView
                PaintUtils.createPaint(1, true, true).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    // Example: density 2.0 gives a 60.5 px brush.
                    strokeWidth = Resources.getSystem().displayMetrics.density * 30 + 0.5f
                    color = view.brushColor
                    // Set after color, because assigning color replaces the alpha; 128 of 255 is
                    // about half opacity.
                    alpha = 128
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                }
            }
            else -> {
                // Any kind other than 0 or 1 reaches this toast.
                ToastUtil.showSafe((target as BindPhoneFragment).context, R.string.account_bind_fail)
                Unit
            }
        }
}
