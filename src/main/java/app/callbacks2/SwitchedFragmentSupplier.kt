/*
 * Runs one of five actions selected by kind against an untyped target, casting it per branch. The
 * actions are reselecting the home tab, fetching the bottom-sheet behavior, building a dashed
 * outline paint, returning serializers, or confirming the login agreement. Kinds 1 to 3 return a
 * value, and the others return Unit.
 */
package app.callbacks2

import account.LoginFragment
import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.action.AccountFlags
import app.dialog.ConfirmListener
import com.melvovan.drararix.module.cutout.common.behavior.ScenesBottomSheetBehavior
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import com.melvovan.drararix.module.cutout.view.ManualCutoutView
import com.melvovan.drararix.module.main.ui.main.MainActivity1
import home.HomeFragment2
import `in`.q0_2
import `in`.s0_2

internal class SwitchedFragmentSupplier(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val activity = target as MainActivity1
                // Reselection applies only while the first page is shown. The fragment registered
                // under tag "f0" is used only if it is a HomeFragment2, otherwise nothing happens.
                if (activity.binding.viewPager.currentItem == 0) {
                    val fragment = activity.supportFragmentManager.findFragmentByTag("f0")
                    if (fragment is HomeFragment2) {
                        fragment.onTabReselected()
                    }
                }
                Unit
            }
            1 -> {
                val cutoutBinding = (target as TaltaLixGeneratorActivity).binding
                val layoutParams = cutoutBinding.scenesBottomSheet.layoutParams

                // The behavior lives only on CoordinatorLayout params, so any other parent layout
                // is rejected with an exception.
                if (layoutParams !is CoordinatorLayout.LayoutParams) {
                    throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
                }
                // A null behavior or one of another type also throws, so callers always receive a
                // usable ScenesBottomSheetBehavior.
                layoutParams.behavior as? ScenesBottomSheetBehavior
                    ?: throw IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior")
            }
            2 -> {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = (target as ManualCutoutView).maskColor
                    style = Paint.Style.STROKE
                    // Example: at density 2.0 the stroke is 4.5 px, with 8.5 px dashes separated
                    // by 8.5 px gaps.
                    strokeWidth = Resources.getSystem().displayMetrics.density * 2 + 0.5f
                    pathEffect =
                        DashPathEffect(
                            floatArrayOf(
                                Resources.getSystem().displayMetrics.density * 4 + 0.5f,
                                Resources.getSystem().displayMetrics.density * 4 + 0.5f
                            ),
                            0f
                        )
                }
                paint
            }
            // Falls back to s0_2.a when b is null.
            3 -> (target as q0_2).b?.childSerializers() ?: s0_2.a
            else -> {
                // Default branch for any other kind. It sets the flag and confirms the agreement,
                // then starts ConfirmListener only if the fragment still has an activity.
                val fragment = target as LoginFragment
                AccountFlags.confirmed = true
                fragment.confirmAgreement()
                fragment.activity?.let {
                    ConfirmListener.start(it, null)
                }
                Unit
            }
        }
}
