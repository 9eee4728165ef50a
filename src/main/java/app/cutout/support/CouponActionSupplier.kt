/*
 * Runs one of three actions on target, chosen by kind: decode a guide drawable to a bitmap, run
 * the student-beans open action, or clear a save fragment's processing flag.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.vip.StudentBeansOpenAction
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import cutout.save.BaseSaveFragment

class CouponActionSupplier(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    /**
     * A target of the wrong type for its kind makes the cast throw, and any kind other than 0 or 1
     * ends in an assignment, so it returns Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> AppCompatResources.getDrawable(
            target as Context,
            com.melvovan.drararix.module.cutout.R.drawable.cutout_ic_guide_text_right
        )?.toBitmap()
        1 -> StudentBeansOpenAction(target as StudentBeanCouponActivity).invoke()
        else -> {
            (target as BaseSaveFragment<*>).isProcessing = false
        }
    }
}
