/*
 * Returns, by kind, either a bitmap of the left guide drawable (null when getDrawable yields none)
 * or the result of the student terms action, which needs context to be a
 * StudentBeanCouponActivity.
 */
package app.cutout.support

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity
import app.vip.StudentTermsAction

class GuideBitmapProvider(
    val context: Context,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> AppCompatResources.getDrawable(context, com.melvovan.drararix.module.cutout.R.drawable.cutout_ic_guide_text_left)
            ?.toBitmap()
        else -> StudentTermsAction(context as StudentBeanCouponActivity).invoke()
    }
}
