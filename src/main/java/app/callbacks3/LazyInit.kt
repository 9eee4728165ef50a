/*
 * Builds and returns one new object chosen by kind. Kind 0 is a SelectionHandler tied to an
 * AIExtenderActivity through a kind 0 ResultHandler. Kind 1 is a white, dithered, anti-aliased
 * Paint with a centred shadow. Kind 2 is the BottomSheetBehavior of a HomeFragment2's
 * behaviorLayout. Any other kind is a GuideBinder tied to a BrabeToHolder through a kind 1
 * ResultHandler.
 */
package app.callbacks3

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import app.main.BrabeToHolder
import app.main.designer.GuideBinder
import app.selection.SelectionHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import com.melvovan.drararix.module.main.databinding.FragmentHomeBinding
import home.HomeFragment2

class LazyInit(val payload: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = payload as AIExtenderActivity
                // The kind 0 ResultHandler stores each chosen SelectionRatio on the activity,
                // passes it to the canvas view and refreshes the UI.
                return SelectionHandler(activity, ResultHandler(activity, 0))
            }
            1 -> {
                val context = payload as Context
                return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isDither = true
                    color = Color.WHITE
                    // The shadow radius is 10dp converted with the system density plus 0.5. For
                    // example, density 2.75 gives 27.5 + 0.5 = 28f. Zero x and y offsets keep the
                    // shadow centred under what is drawn.
                    setShadowLayer(
                        (10f * Resources.getSystem().displayMetrics.density) + 0.5f,
                        0f,
                        0f,
                        ContextCompat.getColor(context, R.color.color298C8B99)
                    )
                }
            }
            2 -> {
                val binding = (payload as HomeFragment2).binding
                // BottomSheetBehavior.from throws IllegalArgumentException unless the view's
                // layout params are CoordinatorLayout params holding a BottomSheetBehavior.
                return BottomSheetBehavior.from((binding as FragmentHomeBinding).behaviorLayout)
            }
            else -> {
                val holder = payload as BrabeToHolder
                // The kind 1 ResultHandler runs the holder's callback whenever a StatusInfo
                // arrives.
                return GuideBinder(ResultHandler(holder, 1))
            }
        }
    }
}
