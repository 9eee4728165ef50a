/*
 * Turns an integer kind into one action on a payload, and casts the payload to the type that kind
 * expects, so a mismatched payload throws on invoke. Kind 0 and any kind outside 0 to 3 return a
 * paint from PaintFactory. Kind 1 ends the retouch loading state, kind 2 returns whatever
 * DesignerCallbacksSupplier yields, and kind 3 runs ResetPasswordDoneAction.
 */
package app.cutout.support

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.view.ShadowConstraintLayout
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import account.fragment.ResetPasswordDoneAction
import account.fragment.ResetPasswordFragment
import app.cutout.cache.PaintFactory
import brabeto.BrabeToFragment

class ActionSupplier(
    private val payload: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val ctx = payload as Context
                val colorPrimary = ContextCompat.getColor(ctx, R.color.colorPrimary)
                return PaintFactory.obtain(1, true).apply {
                    style = Paint.Style.FILL
                    color = colorPrimary
                }
            }

            1 -> {
                val activity = payload as ImageRetouchActivity
                // Clears the processing flag and then the loading indicator on fixImageView. This
                // branch returns Unit, as the other side-effect kinds do.
                activity.aiProcessing = false
                activity.binding.fixImageView.setLoading(false)
                return Unit
            }

            2 -> return DesignerCallbacksSupplier(payload as BrabeToFragment).invoke()

            3 -> {
                ResetPasswordDoneAction(payload as ResetPasswordFragment).invoke()
                return Unit
            }

            else -> {
                // The fallback covers negative kinds as well as kinds above 3. It copies bgColor
                // once, so the paint does not follow later changes to the view.
                val view = payload as ShadowConstraintLayout
                val background = view.bgColor
                return PaintFactory.obtain(1, true).apply {
                    color = background
                }
            }
        }
    }
}
