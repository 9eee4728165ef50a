/*
 * Builds one of four values, chosen by the type code, from an arg of the matching class. Type 0
 * gives a mirrored arrow bitmap and type 1 a string resource. Type 2 resets a fragment's loading
 * state and returns Unit, and any other code gives a stroke Paint copied from a circle view's
 * border. It implements Function0, so callers invoke it with no arguments and cast the Any? result
 * to what their type code produces.
 */
package app.cutout.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.cutout.internal.CutoutLayerDrawer
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.view.SimpleCircleImageView
import com.melvovan.drararix.module.cutout.R as CutoutR
import brabeto.BrabeToFragment

class CutoutResourceSupplier(
    val arg: Any?,
    val type: Int
): Function0<Any?> {

    /**
     * arg must match type: 0 Context, 1 CutoutLayerDrawer, 2 BrabeToFragment, otherwise
     * SimpleCircleImageView. Any other arg throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when(type) {
            0 -> {
                val context = (arg as Context)
                // If the drawable cannot be resolved, the let block is skipped and invoke returns
                // null.
                AppCompatResources.getDrawable(
                    context,
                    CutoutR.drawable.cutout_ic_ai_enhance_arrow
                )?.let {
                    val bitmap = it.toBitmap()
                    val width = bitmap.width
                    val height = bitmap.height

                    // 水平镜像
                    val matrix = Matrix()
                    // A scale of -1 on x flips the image left to right. createBitmap maps the
                    // flipped bounds back to the origin, so the result keeps the source width and
                    // height.
                    matrix.postScale(-1f, 1f)

                    // The true flag turns on bitmap filtering while the matrix is applied.
                    Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                }
            }
            1 -> {
                val drawer = (arg as CutoutLayerDrawer)
                // Resolves the string through the drawer's parentView context, so that view must
                // already exist when this runs.
                drawer.parentView.context.getString(R.string.key_replace)
            }
            2 -> {
                val fragment = (arg as BrabeToFragment)
                // The flag is cleared before the dialog is dismissed. loadingDialog may be null,
                // and the safe call then skips the dismiss.
                fragment.isLoading = false
                fragment.loadingDialog?.dismissLoading()
                Unit
            }
            else -> {
                val view = (arg as SimpleCircleImageView)
                // The Paint's stroke width and colour come from the view's border at call time, so
                // later border changes are not reflected.
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeWidth = view.borderWidth
                    color = view.borderColor
                }
            }
        }
    }
}
