/*
 * Runs one of three calls chosen by type on a target typed only as KeyEvent.Callback, casting it
 * to the view or activity the branch needs. Type 0 returns a Paint coloured from the manual cutout
 * view. Type 1 returns a CenterSmoothScroller. Every other value shows a styled toast and returns
 * Unit.
 */
package app.cutout.support

import android.view.KeyEvent
import app.bitmap.PaintFactory
import app.bitmap3.ToastHelper
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.view.ManualCutoutView
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity

class CallbackInvoker(val target: KeyEvent.Callback, val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> {
            val v = target as ManualCutoutView
            val paint = PaintFactory.create(1, true)
            paint.color = v.paintColor
            paint
        }
        1 -> {
            val a = target as TemplateListActivity
            // A new scroller is built on each call and handed back to the caller, which must
            // attach it.
            TemplateListActivity.CenterSmoothScroller(a)
        }
        else -> {
            val a = target as CutoutActivity
            val message = a.getString(R.string.key_image_invalid)
            ToastHelper.showStyled(a, message, 28)
            Unit
        }
    }
}
