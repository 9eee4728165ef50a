/*
 * source must be the type the chosen branch casts it to, or a ClassCastException follows. Kinds 0
 * to 2 build and return a new object from it: a paint, a bitmap or a filter. Any other kind runs
 * LoginDoneAction only for its effect.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import account.login.LoginDoneAction
import app.cutout.filter.AdjustFilter
import app.cutout.layout.CutoutImageFilterLayout
import com.melvovan.drararix.module.cutout.view.TorteTroImageView
import com.melvovan.drararix.module.cutout.view.NewManualCutoutView

// 按 kind 创建对应的对象或执行对应的操作
class LazyViewFactory(private val source: Any?, private val kind: Int) : () -> Any? {

    override fun invoke(): Any {
        return when (kind) {
            0 -> Paint(Paint.ANTI_ALIAS_FLAG).apply {
                textAlign = Paint.Align.CENTER
                // The size is read from the view, so the paint matches its loading text.
                textSize = (source as TorteTroImageView).loadingTextSize
                typeface = Typeface.DEFAULT_BOLD
            }
            // toInt truncates, so a size of 240.7 gives a 240x240 bitmap; a size below 1 makes
            // createBitmap throw.
            1 -> (source as NewManualCutoutView).size.toInt().run {
                Bitmap.createBitmap(this, this, Bitmap.Config.ARGB_8888)
            }
            // After the cast in the first argument, source is smart-cast, so filterInfo needs no
            // second cast.
            2 -> AdjustFilter((source as CutoutImageFilterLayout).activity, filterInfo = source.filterInfo)
            else -> {
                LoginDoneAction(source).invoke()
                // Unit is returned because invoke is declared to return a non-null Any.
                Unit
            }
        }
    }
}
