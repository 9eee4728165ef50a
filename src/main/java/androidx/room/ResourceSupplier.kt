/*
 * Zero-argument supplier whose tag picks what it builds: type 0 forwards to InvalidationTracker.a,
 * type 1 decodes the transparent cutout drawable with the view's resources, and any other type
 * creates a TextColorAdapter for the shadow sheet.
 */
package androidx.room

import android.graphics.BitmapFactory
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.view.ColorSelectionView
import cutout.ui.TextColorAdapter
import taltalix.TaltaLixActionHandler
import cutout.dialog.TextShadowSheet

class ResourceSupplier(
    val target: Any,
    val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> InvalidationTracker.a(target as InvalidationTracker)
            1 -> {
                val view = target as ColorSelectionView
                BitmapFactory.decodeResource(view.resources, R.drawable.cutout_transparent)
            }
            else -> {
                val fragment = target as TextShadowSheet
                // requireContext throws IllegalStateException if the sheet is not attached to a
                // context.
                TextColorAdapter(fragment.requireContext(), 2, false, TaltaLixActionHandler(fragment, 1))
            }
        }
    }
}
