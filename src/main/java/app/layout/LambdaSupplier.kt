/*
 * A function object whose type code decides what it builds from reference. Code 0 inflates a fresh
 * binding from a BaseCustomLayout into its ViewGroup. Code 1 returns the bottom sheet behavior of
 * an EditIDPhotoActivity's menu sheet, and code 2 resolves a color resource through a Context. Any
 * other code delegates to LayersSheetBehaviorProvider for a CutoutActivity.
 */
package app.layout

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBottomSheetBehavior
import app.cutout.callbacks.LayersSheetBehaviorProvider
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity

class LambdaSupplier(
    private val reference: Any,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        // reference must have the class each branch casts to, or a ClassCastException is thrown.
        when (type) {
            0 -> {
                val layout = reference as BaseCustomLayout<*>
                val inflater = LayoutInflater.from(layout.viewGroup.context)
                return layout.bindingInflater.invoke(inflater, layout.viewGroup, true)
            }
            1 -> {
                val activity = reference as EditIDPhotoActivity
                return ViewPagerBottomSheetBehavior.from(activity.getBinding().menuSheetLayout)
            }
            2 -> {
                val view = reference as Context
                return ContextCompat.getColor(view,
                    R.color.color7F000000
                )
            }
            else -> {
                return LayersSheetBehaviorProvider(reference as CutoutActivity).invoke()
            }
        }
    }

}
