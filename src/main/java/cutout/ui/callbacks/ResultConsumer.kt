/*
 * Consumes a result for one of two screens, picked by kind. Kind 0 takes a Pair, shows its second
 * element in the ID photo view with the current whiteLevel and smoothLevel, then shows a success
 * toast. Any other kind takes an Int and smooth-scrolls the BackgroundImagePreviewActivity pager
 * to that page.
 */
package cutout.ui.callbacks

import android.graphics.Bitmap
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import app.bitmap3.ToastHelper

// kind selects which of the two results this instance consumes.
public class ResultConsumer(@JvmField val activity: BaseActivity, @JvmField val kind: Int) :
    Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val activity = this.activity as EditIDPhotoActivity
                with(activity) {
                    // The first element is ignored, and the second may be null. Anything other
                    // than a Pair throws here.
                    val (_, resultBitmap) = p1 as Pair<*, *>
                    binding.idPhotoView.setBitmap(
                        whiteLevel,
                        smoothLevel,
                        resultBitmap as Bitmap?,
                        true
                    )
                    ToastHelper.showScreenshotToast(
                        activity,
                        activity.getString(R.string.key_process_success),
                        28
                    )
                }
            }

            else -> {
                val activity = this.activity as BackgroundImagePreviewActivity
                with(activity) {
                    binding.imageViewPager.setCurrentItem(
                        p1 as Int,
                        true
                    )
                }
            }
        }
        return Unit
    }
}
