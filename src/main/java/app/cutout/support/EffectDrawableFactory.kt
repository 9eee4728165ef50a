package app.cutout.support

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.KeyEvent
import app.cutout.aistyle.RaldeRaState
import account.ui.listeners.SwitchHandler
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.melvovan.drararix.module.cutout.view.CutoutLayerPreviewView

// Creates a value or runs an action on [target]; [type] selects which one.
class EffectDrawableFactory(
    val target: KeyEvent.Callback,
    val type: Int
) : Function0<Any> {

    /**
     * Each branch casts target to a different class, so a mismatched type throws
     * ClassCastException.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val view = target as CutoutLayerPreviewView
                var bitmap = BitmapFactory.decodeResource(view.resources, R.drawable.cutout_bg)
                // Before layout, width and height are zero and the unscaled resource is returned.
                if (view.width != 0 && view.height != 0) {
                    // Scale the background to the view width, then crop it to the view size
                    val width = view.width
                    // The scaled height stays proportional. For example, a 720x1280 resource in a
                    // 1080-wide view becomes 1080x1920.
                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, bitmap.height * width / bitmap.width, true)
                    bitmap.recycle()
                    // Crops from the top-left corner. createBitmap throws if the scaled height is
                    // less than view.height.
                    bitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, view.width, view.height)
                    scaledBitmap.recycle()
                }
                return bitmap
            }
            1 -> {
                val activity = target as CutoutActivity
                activity.onActionConfirmed()
                return Unit
            }
            else -> {
                val activity = target as AIRaldeRaActivity
                val checkPeriodUnit: Int
                val maxTimes: Int
                // Type 14 gets 16dp and 5dp; the others get 4dp each. At density 3.0 that is 48
                // and 15 px, versus 12 and 12.
                if (activity.functionType == 14) {
                    checkPeriodUnit = (16.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    maxTimes = (5.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                } else {
                    checkPeriodUnit = (4.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    maxTimes = (4.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                }
                return RaldeRaState(2, checkPeriodUnit, maxTimes, SwitchHandler(activity, 3))
            }
        }
    }
}
