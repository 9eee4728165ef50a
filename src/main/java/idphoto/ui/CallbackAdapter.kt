/*
 * Routes a two-argument callback by idx. A value of 0 passes both arguments to a ColorPickCallback
 * over ctx as a ColorFragment, and any other value casts them for an AdjustResultCallback.
 */
package idphoto.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.ui.enhance.AdjustResultCallback
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

class CallbackAdapter(
    val ctx: Any,
    val idx: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (idx) {
            // ctx and the arguments must match the chosen branch, or the casts throw
            // ClassCastException.
            0 -> ColorPickCallback(ctx as ColorFragment).invoke(p1, p2)
            else -> AdjustResultCallback(ctx as PhotoEnhanceActivity).invoke(p1 as Bitmap, p2 as FilterInfo)
        }
        // The delegate's result is discarded and Unit is returned.
        return Unit
    }
}
