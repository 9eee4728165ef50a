/*
 * Runs one call chosen by an integer type code. Each branch casts target to the class it expects,
 * and a target of another class fails at that cast. Type 0 returns a new Paint. Types 1, 2 and 4
 * only cause side effects and return Unit. Type 3 and every other value delegate to an action
 * object and return its result.
 */
package app.cutout.support

import brabeto.BrabeToFragment
import brabeto.DeletedMessageAction
import account.login.PasswordLoginFragment
import android.graphics.Paint
import app.account.view.DoneLoadingController
import app.account.view.DoneRefreshAction
import app.bitmap.PaintFactory
import app.bitmap3.ToastHelper
import app.cutout.layout.CutoutImageRetouchLayout
import app.retouch.RetouchMode
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.view.ProgressSliderView

class ActionInvoker(val target: Any?, val type: Int) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> {
            val v = target as ProgressSliderView
            val paint = PaintFactory.create(1, true)
            paint.style = Paint.Style.STROKE
            paint.strokeCap = Paint.Cap.ROUND
            // The text size is read from the slider when invoke runs, so a Paint built earlier
            // does not follow later changes to labelTextSize.
            paint.textSize = v.labelTextSize
            paint
        }
        1 -> {
            (target as CutoutActivity).currentDialog = null
            Unit
        }
        2 -> {
            (target as CutoutImageRetouchLayout).changeMode(RetouchMode.MANUAL)
            Unit
        }
        // Returns whatever DeletedMessageAction.invoke returns, unlike the branches that return
        // Unit.
        3 -> DeletedMessageAction(target as BrabeToFragment).invoke()
        4 -> {
            (target as PasswordLoginFragment).viewBinding.tvLogin.performClick()
            Unit
        }
        else -> DoneRefreshAction(target as DoneLoadingController).invoke()
    }
}
