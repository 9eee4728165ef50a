/*
 * Builds a value chosen by type from a target cast to the class it needs, as ActionProvider does.
 * Type 0 opens a web page from the dialog and returns Unit. Type 1 makes a 20dp stroke Paint in
 * the mask color that uses SRC transfer mode. Any other type casts target to Context and makes a
 * paint with a 10dp shadow.
 */
package app.norlanex

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.bitmap.PaintFactory
import app.core.FragmentNavigationUtils
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.ManualCutoutView

class ProviderAction(val target: Any, val type: Int) : Function0<Any> {
    /**
     * The casts are unchecked as in ActionProvider, so every type other than 0 and 1 is cast to a Context
     * (the bind-phone type is account.login.BindPhoneDoneAction).
     */
    override fun invoke(): Any {
        val target = target
        val type = type
        when (type) {
            0 -> {
                target as AiMaterialConfirmDialog
                FragmentNavigationUtils.navigateTo(
                    target, "/main/WebViewActivity", bundleOf(
                        Pair("key_web_title", ""),
                        Pair("key_web_url", "https://photoapp.example/aigc-agreementisapp1")
                    )
                )
                return Unit
            }

            1 -> {
                target as ManualCutoutView
                return PaintFactory.create(1, true).apply {
                    color = target.maskColor
                    alpha = target.maskAlpha
                    isFilterBitmap = true
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    // At density 2.0 the stroke width is 2*20+0.5 = 40.5 px.
                    strokeWidth = Resources.getSystem().displayMetrics.density * 20 + 0.5f
                    // SRC mode makes each stroke replace the pixels under it, alpha included,
                    // instead of blending over them.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                }
            }

            else -> {
                target as Context
                return PaintFactory.create(1, true).apply {
                    color = ContextCompat.getColor(target, R.color.colorF7F8FA)
                    // A 10dp blur radius with zero offset gives an even halo on all sides, which
                    // is 30.5 px at density 3.0.
                    setShadowLayer(
                        Resources.getSystem().displayMetrics.density * 10 + 0.5f,
                        0f,
                        0f,
                        ContextCompat.getColor(target, R.color.color298C8B99)
                    )
                }
            }

        }
    }
}
