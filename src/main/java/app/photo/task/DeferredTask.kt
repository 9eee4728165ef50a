/*
 * Builds one of three results on demand, chosen by mode: a bold paint from a CheckCountView, the
 * result of a DeletedMessageAction, or a TemplateDao2 over the database.
 */
package app.photo.task

import android.graphics.Paint
import android.graphics.Typeface
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.db.AppDatabase_Impl
import com.melvovan.drararix.module.photo.view.CheckCountView
import app.cutout.cache.PaintFactory
import brabeto.BrabeToFragment
import brabeto.DeletedMessageAction
import imageutil.ToastUtils
import app.cutout.db.TemplateDao2

internal class DeferredTask(private val target: Any, private val mode: Int) : () -> Any {
    /**
     * The target's type must match the mode, or the cast throws ClassCastException. Each call
     * makes a new result.
     */
    override fun invoke(): Any = when (mode) {
        0 -> with(target as CheckCountView) {
            PaintFactory.create(Paint.ANTI_ALIAS_FLAG, true).apply {
                color = textColor
                textSize = numTextSize
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
        }
        1 -> DeletedMessageAction(target as BrabeToFragment).invoke()
        else -> TemplateDao2(target as AppDatabase_Impl)
    }
}
