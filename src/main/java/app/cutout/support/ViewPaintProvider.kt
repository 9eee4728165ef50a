/*
 * A factory whose result depends on kind: 0 and 1 build stroke paints for AiTemplateView and
 * WatermarkMaterialView, and 2 builds a GoodsAdapter wired to an AiPointPurchaseActivity. Kinds 3
 * and above perform side effects and return Unit. The target must have the type its kind expects,
 * or the cast throws.
 */
package app.cutout.support

import android.graphics.Paint
import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity
import com.melvovan.drararix.module.cutout.view.AiTemplateView
import com.melvovan.drararix.module.cutout.view.WatermarkMaterialView
import com.melvovan.drararix.module.vip.ui.AiPointPurchaseActivity
import app.vip.ui.GoodsAdapter
import app.ui.actions.PurchaseContentAdjuster
import app.ui.actions.GiftDescriptionUpdater
import account.login.ResetPasswordFragment

class ViewPaintProvider(private val target: Any, private val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val view = target as AiTemplateView
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                val paint = Paint(1)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = view.borderWidth
                paint.color = view.borderColor
                paint
            }
            1 -> {
                val view = target as WatermarkMaterialView
                val paint = Paint(1)
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = view.strokeWidth
                paint.strokeJoin = Paint.Join.ROUND
                paint.strokeCap = Paint.Cap.ROUND
                paint
            }
            2 -> {
                val activity = target as AiPointPurchaseActivity
                val adapter = GoodsAdapter(PurchaseContentAdjuster(activity), GiftDescriptionUpdater(activity))
                adapter
            }
            3 -> {
                val activity = target as AiFacePortraitResultActivity
                // Marks the activity as finished saving and set to return to its caller, then
                // starts the done animation, which is skipped when saveTask is null.
                activity.returnToCaller = true
                activity.isSaving = false
                activity.saveTask?.startDoneAnimation()
                Unit
            }
            else -> {
                // Every kind other than 0 to 3 lands here and simulates a tap on the submit
                // button.
                val fragment = target as ResetPasswordFragment
                fragment.viewBinding.tvSubmit.performClick()
                Unit
            }
        }
    }
}
