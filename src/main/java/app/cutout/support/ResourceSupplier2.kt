/*
 * Dispatches on kind to return a shadowed white paint, a color, a class name or a border paint, or
 * to update an activity, navigator or binding. payload is nullable, but every branch casts it to a
 * non-null type, so a null or mismatched payload throws.
 */
package app.cutout.support

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.dratalor.account.main.databinding.WxaccountFragmentSafetyVerifyBinding
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.view.ShadowConstraintLayout
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import app.base.BaseFragment
import app.cutout.cache.PaintFactory
import app.cutout.internal.CutoutLayerDrawer
import app.extensions.setVisibleOnMainThread
import app.main2.MainNavigator

class ResourceSupplier2(
    private val payload: Any?,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val ctx = payload as Context
                val colorShadow = ContextCompat.getColor(ctx, R.color.color298C8B99)
                return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isDither = true
                    color = Color.WHITE
                    // 10dp converted to pixels
                    val shadowRadius = Resources.getSystem().displayMetrics.density * 10 + 0.5f
                    setShadowLayer(shadowRadius, 0f, 0f, colorShadow)
                }
            }

            1 -> {
                val activity = payload as LorroVexActivity
                // Shows the save icon, then clears addButtonHidden before notifyDataSetChanged so
                // that every row is rebound with the new flag.
                activity.binding.saveIv.setVisibleOnMainThread(true)
                val adapter = activity.getAdapter()
                adapter.addButtonHidden = false
                adapter.notifyDataSetChanged()
                return Unit
            }

            2 -> {
                // Returns a color Int rather than a Paint, resolved through the context of the
                // drawer's parent view.
                return ContextCompat.getColor(
                    (payload as CutoutLayerDrawer).parentView.context,
                    R.color.color7F0A0A26,
                )
            }

            3 -> {
                val fragment = payload as BaseFragment
                // Uses the runtime class, so a subclass reports its own simple name, not
                // BaseFragment.
                return fragment::class.java.simpleName
            }

            4 -> {
                val navigator = payload as MainNavigator
                // pendingTab is written before hasPendingTab is raised, so the flag never marks an
                // unset tab.
                navigator.pendingTab = 5
                navigator.hasPendingTab = true
                return Unit
            }

            5 -> {
                val binding = payload as WxaccountFragmentSafetyVerifyBinding
                binding.tvVerify.performClick()
                return Unit
            }

            else -> {
                // Border color and width are read once, so the returned stroke paint does not
                // follow later changes to the view.
                val view = payload as ShadowConstraintLayout
                val borderColorValue = view.borderColor
                val borderWidthValue = view.borderWidth
                return PaintFactory.obtain(1, true).apply {
                    color = borderColorValue
                    style = Paint.Style.STROKE
                    strokeWidth = borderWidthValue
                }
            }
        }
    }
}
